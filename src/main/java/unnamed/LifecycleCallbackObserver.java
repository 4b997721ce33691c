/*
 * Removes one pending callback from a handler when its lifecycle owner is destroyed. It then
 * unregisters itself so the owner keeps no reference to it.
 */
package unnamed;

import android.os.Handler;

public final class LifecycleCallbackObserver implements LifecycleEventObserver {

    public final Handler handler;

    public final PendingCallback callback;

    public LifecycleCallbackObserver(Handler handler, PendingCallback pendingCallback) {
        this.handler = handler;
        this.callback = pendingCallback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other event is ignored, so the callback stays posted until destroy.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.handler.removeCallbacks(this.callback);
            source.getLifecycle().removeObserver(this);
        }
    }
}
