/*
 * A shared Runnable that calls z7.a() unless this instance is in d90.a_4, passing any Throwable to
 * d90.a so that nothing escapes run.
 */
package unnamed;

public final class SafeTaskRunnable implements Runnable {
    public static final SafeTaskRunnable INSTANCE = new SafeTaskRunnable();

    @Override
    public final void run() {
        if (d90.a_4.contains(this)) {
            return;
        }
        try {
            z7.a();
        } catch (Throwable th) {
            d90.a(this, th);
        }
    }
}
