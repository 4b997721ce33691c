/*
 * Runnable task that records the running thread in runner while the wrapped runnable executes,
 * then clears it.
 */
package unnamed;

public final class ThreadTrackingTask extends DirectTask implements Runnable {

    private static final long serialVersionUID = 1811839108042568751L;

    public ThreadTrackingTask(Runnable runnable) {
        super(runnable);
    }

    @Override
    public final void run() {
        runner = Thread.currentThread();
        try {
            runnable.run();
        } catch (Throwable th) {
            runner = null;
            markFinished();
            ErrorHooks.onError(th);
            throw th;
        }
        runner = null;
    }
}
