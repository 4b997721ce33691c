/*
 * Runnable singleton that runs the billing cache cleanup on each run, skipping itself once it is
 * in CrashGuard's crashing set and reporting its own throwables there.
 */
package unnamed;

public final class BillingInitTask implements Runnable {
    public static final BillingInitTask instance;

    static {
        instance = new BillingInitTask();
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
