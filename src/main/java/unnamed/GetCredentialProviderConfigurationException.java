/*
 * Credential retrieval exception whose type string is fixed to the provider-configuration
 * constant, so only the message differs between instances.
 */
package unnamed;

import androidx.credentials.exceptions.GetCredentialException;

public final class GetCredentialProviderConfigurationException extends GetCredentialException {
    public GetCredentialProviderConfigurationException(String str) {
        super("androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION", str);
    }
}
