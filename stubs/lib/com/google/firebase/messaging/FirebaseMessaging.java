/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which the
 * registry does not serve: the device token the app sends to its server. The token is made once per
 * process; nothing is ever pushed to it.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = UUID.randomUUID().toString();

    /** Whether the token is made and topics are synced without being asked (auto-init). */
    public final AutoInit f = new AutoInit();

    /** The channel to Google Play services, through which proxied notifications come. */
    public final GmsRpc d = new GmsRpc();

    /** The executor the start-up work (the proxied-notification fetch) runs on. */
    public final Executor g = Executors.newSingleThreadExecutor();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        // The task completes at once with a random UUID, whereas Firebase fetches a token from
        // FCM.
        return Tasks.forResult(token);
    }

    /** The auto-init setting; on unless the app turns it off. */
    public static final class AutoInit {
        /**
         * Ignores the manifest flag that Firebase's auto-init reads.
         */
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
