/*
 * When an animation ends, resets the AnimatedView and starts its animator again, so the animation
 * runs repeatedly.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ExitAnimationListener extends AnimatorListenerAdapter {

    public final AnimatedView target;

    public ExitAnimationListener(AnimatedView target) {
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Reset runs first so each restart begins from the reset state.
        target.reset();
        target.animator.start();
    }
}
