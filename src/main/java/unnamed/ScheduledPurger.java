/*
 * Runs one background thread that periodically purges the scheduled thread pools registered in
 * POOLS, so cancelled tasks are dropped from their queues. The static initializer reads two system
 * properties, decides whether purging is on and how often, and starts the thread. PurgeTask then
 * drops shut-down pools from the map and purges the rest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledPurger {
    public static final AtomicReference<ScheduledExecutorService> PURGE_THREAD = new AtomicReference<>();
    /**
     * Used as a concurrent set: only the keys matter here.
     */
    public static final ConcurrentHashMap<ScheduledThreadPoolExecutor, Object> POOLS = new ConcurrentHashMap<>();
    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    static {
        boolean z;
        int i;
        try {
            String property = System.getProperty("rx3.purge-enabled");
            if (property != null) {
                // Any value other than exactly "true" turns purging off; an unset property leaves
                // it on.
                z = "true".equals(property);
            } else {
                z = true;
            }
        } catch (Throwable e) {
            // If rethrowFatal returns, a failed read falls back to enabled.
            ExceptionUtils.rethrowFatal(e);
            z = true;
        }
        purgeEnabled = z;
        if (z) {
            try {
                String property2 = System.getProperty("rx3.purge-period-seconds");
                if (property2 != null) {
                    // A non-numeric value throws into the catch below, which sets 1 if
                    // rethrowFatal returns. A value of 0 or less passes here but makes
                    // scheduleAtFixedRate throw later.
                    i = Integer.parseInt(property2);
                } else {
                    i = 1;
                }
            } catch (Throwable e2) {
                ExceptionUtils.rethrowFatal(e2);
                i = 1;
            }
        } else {
            i = 1;
        }
        purgePeriodSeconds = i;
        if (purgeEnabled) {
            // Start a single shared purge thread; a losing racer shuts its own executor down.
            purgeLoop:
            while (true) {
                AtomicReference<ScheduledExecutorService> atomicReference = PURGE_THREAD;
                ScheduledExecutorService scheduledExecutorService = atomicReference.get();
                if (scheduledExecutorService == null) {
                    ScheduledExecutorService purgeExecutor = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge"));
                    do {
                        if (atomicReference.compareAndSet(scheduledExecutorService, purgeExecutor)) {
                            PurgeTask purgeTask = new PurgeTask();
                            long j = purgePeriodSeconds;
                            // The first delay and the gap between runs both equal
                            // purgePeriodSeconds; with the default of 1, the first purge runs one
                            // second after class init.
                            purgeExecutor.scheduleAtFixedRate(purgeTask, j, j, TimeUnit.SECONDS);
                            break purgeLoop;
                        }
                        scheduledExecutorService = atomicReference.get();
                    } while (scheduledExecutorService == null);
                    purgeExecutor.shutdownNow();
                } else {
                    break;
                }
            }
        }
    }

    public static final class PurgeTask implements Runnable {
        @Override
        public final void run() {
            // Iterates a snapshot of the keys, so removing shut-down pools does not disturb the
            // loop.
            for (ScheduledThreadPoolExecutor scheduledThreadPoolExecutor : new ArrayList<>(POOLS.keySet())) {
                if (scheduledThreadPoolExecutor.isShutdown()) {
                    POOLS.remove(scheduledThreadPoolExecutor);
                } else {
                    scheduledThreadPoolExecutor.purge();
                }
            }
        }
    }
}
