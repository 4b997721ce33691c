/*
 * Runs a Runnable as a Choreographer frame callback, ignoring the frame time.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameTask implements Choreographer.FrameCallback {
    public final Runnable task;

    public FrameTask(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.task.run();
    }
}
