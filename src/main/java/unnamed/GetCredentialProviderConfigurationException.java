package unnamed;

public final class GetCredentialProviderConfigurationException extends CredentialRequestException {
    /**
     * Fixed androidx.credentials type string lets callers match this failure by type.
     */
    public GetCredentialProviderConfigurationException(String str) {
        super(str, "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION");
    }
}
