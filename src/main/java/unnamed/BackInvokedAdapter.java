/*
 * Adapts the platform back-invoked callback to an AppCompatDelegateImpl by calling its T method on
 * each back invocation.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.appcompat.app.AppCompatDelegateImpl;

public final class BackInvokedAdapter implements OnBackInvokedCallback {
    public final AppCompatDelegateImpl delegate;

    public BackInvokedAdapter(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    public final void onBackInvoked() {
        this.delegate.T();
    }
}
