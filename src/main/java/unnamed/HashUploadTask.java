/*
 * Runnable that MD5-hashes the UTF-8 bytes of an input string, then asks its PayloadUploader to
 * send a request built from the input, the current access token and the application id. The send
 * is skipped when the hash equals the uploader's last hash. Each stage runs under CrashShield:
 * disabled objects are skipped, and thrown errors go to CrashShield.handle instead of the caller.
 */
package unnamed;

import com.facebook.AccessToken;

import java.util.Set;

import kotlin.text.Charsets;

public final class HashUploadTask implements Runnable {
    public HashUploadTask(PayloadUploader owner, String input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final void run() {
        String hash;
        AccessToken accessToken;
        Set<Object> disabled = CrashShield.disabledObjects;
        String input = this.input;
        // A task that is already in the disabled set does nothing at all.
        if (!disabled.contains(this)) {
            try {
                int version = HashUtils2.version;
                // Null input throws here, and the catch routes the error to CrashShield before
                // anything is sent.
                input.getClass();
                byte[] bytes = input.getBytes(Charsets.UTF_8);
                hash = HashUtils2.hash("MD5", bytes);
                accessToken = AccessToken.Companion.getCurrentAccessToken();
            } catch (Throwable e) {
                CrashShield.handle(this, e);
                return;
            }
            PayloadUploader owner = this.owner;
            try {
                // A null hash skips the comparison and still sends. If the uploader class is
                // disabled or reading lastHash fails, lastHash stays null and the send goes ahead.
                if (hash != null) {
                    boolean contains = disabled.contains(PayloadUploader.class);
                    String lastHash = null;
                    if (!contains) {
                        try {
                            lastHash = owner.lastHash;
                        } catch (Throwable e) {
                            CrashShield.handle(PayloadUploader.class, e);
                        }
                    }
                    // Nothing to send when the payload is unchanged.
                    if (hash.equals(lastHash)) {
                        return;
                    }
                }
                String unused = PayloadUploader.TAG;
                owner.send(PayloadUploader.Companion.buildRequest(input, accessToken, AppContext.getApplicationId()), hash);
            } catch (Throwable e) {
                CrashShield.handle(this, e);
            }
        }
    }

    public final PayloadUploader owner;

    public final String input;
}
