/*
 * Runnable singleton that calls cleanUpBillingCaches on each run unless CrashGuard lists it, and
 * reports its own failures there under itself.
 */
package unnamed;

public final class BillingRetryTask implements Runnable {
    public static final BillingRetryTask instance;

    static {
        instance = new BillingRetryTask();
    }

    @Override
    public final void run() {
        if (CrashGuard.crashingObjects.contains(this)) {
            return;
        }
        try {
            BillingClientInitializer.cleanUpBillingCaches(BillingClientInitializer.instance);
        } catch (Throwable ex) {
            CrashGuard.handleThrowable(this, ex);
        }
    }
}
