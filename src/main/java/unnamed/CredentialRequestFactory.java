/*
 * Starts a credential request builder from a bundle that holds the request data.
 */
package unnamed;

import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public final class CredentialRequestFactory {
    public static GetCredentialRequest.Builder createcredentialGetBuilder(Bundle bundle) {
        return new GetCredentialRequest.Builder(bundle);
    }
}
