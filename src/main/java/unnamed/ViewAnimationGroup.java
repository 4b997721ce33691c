/*
 * Runs a list of view animators together and reports one start and one end to an optional group
 * listener. start applies the group's delay and interpolator to each animator, attaches one shared
 * listener adapter, and starts each view's animation. The adapter forwards only the first start
 * and counts ends; once every animator has ended, it reports the end and resets itself. isRunning
 * keeps start and cancel from acting twice in a row.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimationGroup {
    public final ListenerAdapter animatorListener;
    public final ArrayList<ViewAnimator> animators;
    public Interpolator interpolator;
    public boolean isRunning;
    public AnimationGroupListener listener;
    public long startDelay;

    public ViewAnimationGroup() {
        // -1 means no delay was set; any value of 0 or more, including 0, is applied to every
        // animator.
        this.startDelay = -1L;
        this.animators = new ArrayList<>();
        this.animatorListener = new ListenerAdapter(12) {
            public int finishedCount;
            public boolean started;

            {
                this.started = false;
                this.finishedCount = 0;
            }

            @Override
            public final void onAnimationStart() {
                // Each animator reports its own start, so only the first one in a run reaches the
                // group listener.
                if (this.started) {
                    return;
                }
                this.started = true;
                if (ViewAnimationGroup.this.listener != null) {
                    ViewAnimationGroup.this.listener.onAnimationStart();
                }
            }

            @Override
            public final void onAnimationEnd() {
                this.finishedCount++;
                // The count is compared with the current list size. Example: with three animators,
                // the third end fires onAnimationEnd; adding or removing animators during a run
                // moves that threshold.
                if (this.finishedCount == ViewAnimationGroup.this.animators.size()) {
                    if (ViewAnimationGroup.this.listener != null) {
                        ViewAnimationGroup.this.listener.onAnimationEnd();
                    }
                    // Resetting the counter and flag lets the same group be started again after it
                    // finishes.
                    this.finishedCount = 0;
                    this.started = false;
                    ViewAnimationGroup.this.isRunning = false;
                }
            }
        };
    }

    public final void cancel() {
        // Cancelling an idle group does nothing; otherwise each animator is cancelled and the
        // group is marked idle.
        if (!this.isRunning) {
            return;
        }
        Iterator<ViewAnimator> it = this.animators.iterator();
        while (it.hasNext()) {
            it.next().cancel();
        }
        this.isRunning = false;
    }

    public final void start() {
        if (this.isRunning) {
            return;
        }
        for (ViewAnimator animator : this.animators) {
            if (this.startDelay >= 0) {
                animator.setStartDelay(this.startDelay);
            }
            if (this.interpolator != null) {
                // A view that the reference no longer holds is skipped, both here and when
                // starting.
                View view = animator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(this.interpolator);
                }
            }
            // The adapter is attached only if a listener is already set when start runs. Without
            // one, nothing clears isRunning except cancel, so start does nothing until cancel is
            // called.
            if (this.listener != null) {
                animator.setListener(this.animatorListener);
            }
            View view2 = animator.viewRef.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        this.isRunning = true;
    }
}
