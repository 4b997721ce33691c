/*
 * Stand-in for Google sign-in's credential provider (play-services-auth's, through Google Play
 * services), which the host does not have: on a host without the system's credential service
 * Credential Manager finds it through the manifest's provider entry, and it hands the app the
 * Google account named by the system property
 * "google.account" ("email|Display Name"), or no credential when none is set, as on a device
 * without a Google account.
 */
package standin.signin;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.concurrent.Executor;

public final class GoogleAccountProvider implements CredentialProvider {

    public GoogleAccountProvider(Context context) {
    }

    @Override
    public boolean isAvailableOnDevice() {
        // Always true here; the Play services provider needs Google Play services installed.
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        String account = System.getProperty("google.account", "");
        if (account.isEmpty()) {
            executor.execute(() -> callback.onError(new NoCredentialException()));
            return;
        }
        String[] parts = account.split("\\|", 2);
        // Every request gets this credential, whatever it asks for; its ID token is a plain
        // string, not a JWT signed by Google.
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
                .setId(parts[0])
                .setDisplayName(parts.length > 1 ? parts[1] : "")
                .setIdToken("id-token-" + parts[0])
                .build();
        executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        // Creating passwords and passkeys, which Play services supports, is refused here.
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException()));
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
            Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }
}
