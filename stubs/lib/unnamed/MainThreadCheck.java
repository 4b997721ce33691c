/*
 * Stand-in for an internal of an unidentified library (DeferredAction2 names it): refuses to go on
 * off the main thread.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadCheck {
    private MainThreadCheck() {
    }

    public static void verify() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().getName());
        }
    }
}
