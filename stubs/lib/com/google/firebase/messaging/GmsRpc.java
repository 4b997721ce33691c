/*
 * Stand-in for the Google Play services channel of Firebase Cloud Messaging (firebase-messaging,
 * which the registry does not serve). This stand-in reaches no Play services, so no notification
 * is ever proxied through it: the fetch of proxied notification data finds none.
 */
package com.google.firebase.messaging;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GmsRpc {
    /** The cloud-messaging call side. */
    public final ProxyRpc c = new ProxyRpc();

    public static final class ProxyRpc {
        /** The next notification Play services holds for the app; none here (null). */
        public Task<CloudMessage> getProxiedNotificationData() {
            return Tasks.forResult(null);
        }
    }
}
