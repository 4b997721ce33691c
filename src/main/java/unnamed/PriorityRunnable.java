package unnamed;

import android.os.Process;

/**
 * Subclasses put their work in runInBackground; run is final so the priority change cannot be
 * skipped.
 */
public abstract class PriorityRunnable implements Runnable {
    @Override
    public final void run() {
        // Runs the work at background thread priority.
        Process.setThreadPriority(10);
        // The priority stays lowered on this thread after the work returns.
        runInBackground();
    }

    public abstract void runInBackground();
}
