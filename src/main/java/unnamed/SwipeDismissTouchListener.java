/*
 * Accessibility action that dismisses a view without a gesture. If the behavior allows it, the
 * view is shifted off by its own width in the swipe direction, made fully transparent, and then
 * reported to the behavior's listener.
 */
package unnamed;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissTouchListener implements AccessibilityAction {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissTouchListener(SwipeDismissBehavior swipeDismissBehavior) {
        super();
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final boolean perform(View view) {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        if (!swipeDismissBehavior.canSwipeDismissView(view)) {
            return false;
        }
        // Layout direction 1 is right-to-left.
        boolean z = view.getLayoutDirection() == 1;
        int i = swipeDismissBehavior.swipeDirection;
        boolean z2 = false;
        // The view moves right unless the direction is 0 in a right-to-left layout or 1 in a
        // left-to-right one. For example, direction 0 with left-to-right shifts it right by its
        // width, and the same direction with right-to-left shifts it left. Any other direction
        // value always shifts it right.
        if ((i != 0 || !z) && (i != 1 || z)) {
            z2 = true;
        }
        WeakHashMap<View, ViewAnimator> animators = ViewCompatHelper.viewAnimators;
        view.offsetLeftAndRight(z2 ? view.getWidth() : -view.getWidth());
        view.setAlpha(0f);
        if (swipeDismissBehavior.getListener() != null) {
            swipeDismissBehavior.getListener().onDismiss(view);
        }
        return true;
    }
}
