/*
 * Wraps the server client id in a single sign-in-with-Google option; that option is the only
 * credential option the built request carries.
 */
package unnamed

import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption

/** Builds the Credential Manager request that signs in with a Google account for the server. */
class GoogleSignInHelper {
    fun request(serverClientId: String): GetCredentialRequest =
        GetCredentialRequest.Builder()
            .addCredentialOption(GetSignInWithGoogleOption.Builder(serverClientId).build())
            .build()
}
