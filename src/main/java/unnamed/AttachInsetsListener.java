/*
 * Requests a fresh insets pass when the view attaches, after first unregistering itself so this
 * happens only once.
 */
package unnamed;

import android.view.View;

public final class AttachInsetsListener implements View.OnAttachStateChangeListener {

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
