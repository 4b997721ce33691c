/*
 * Connects the billing client wrapper and moves its purchase caches out to PurchaseLoggerManager,
 * guarded by CrashGuard. A class or object found in CrashGuard.crashingObjects is skipped.
 * Throwables go to CrashGuard.handleThrowable, charged to the class or object at fault, instead of
 * propagating. connectBillingClient creates the wrapper under a lock, then queries purchase
 * history or current purchases if the service is connected. cleanUpBillingCaches hands the
 * purchase details and history cache over, then empties the details map.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingClientInitializer {
    public static final BillingClientInitializer instance;

    static {
        instance = new BillingClientInitializer();
    }

    public static final void cleanUpBillingCaches(BillingClientInitializer initializer) {
        Set<Object> crashing = CrashGuard.crashingObjects;
        // skipped for good once this class has crashed before
        if (crashing.contains(BillingClientInitializer.class)) {
            return;
        }

        try {
            // The instance is checked apart from the class. A failure in the transfer below is
            // charged to the instance, and one outside it to the class.
            if (crashing.contains(initializer)) {
                return;
            }

            try {
                ConcurrentHashMap details = BillingClientWrapper.State.getPurchaseDetails();
                boolean wrapperCrashing = crashing.contains(BillingClientWrapper.class);
                // Stays null when the wrapper class is in the crashing set or its read throws, and
                // storeCaches then receives null for the history.
                ConcurrentHashMap history = null;
                if (!wrapperCrashing) {
                    try {
                        history = BillingClientWrapper.historyCache;
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(BillingClientWrapper.class, th);
                    }
                }
                PurchaseLoggerManager.storeCaches(details, history);

                // Cleared only after storeCaches returns, so if that call throws, the details map
                // keeps its entries.
                BillingClientWrapper.State.getPurchaseDetails().clear();
            } catch (Throwable th2) {
                CrashGuard.handleThrowable(initializer, th2);
            }
        } catch (Throwable th3) {
            CrashGuard.handleThrowable(BillingClientInitializer.class, th3);
            return;
        }
    }

    public static final void connectBillingClient(Context context) {
        Set<Object> crashing = CrashGuard.crashingObjects;
        if (crashing.contains(BillingClientInitializer.class)) {
            return;
        }

        try {
            String query = "com.android.billingclient.api.Purchase";

            // Nothing happens unless the billing library's Purchase class can be looked up.
            if (ClassLookup.find(query) == null) {
                return;
            }

            BillingClientWrapper wrapper;
            // The read of initialized and the creation share one lock, so two callers can't both
            // see false and both create an instance.
            synchronized (BillingClientWrapper.monitor) {
                boolean wrapperCrashing = crashing.contains(BillingClientWrapper.class);
                AtomicBoolean flag = null;
                AtomicBoolean initialized;
                if (!wrapperCrashing) {
                    try {
                        initialized = BillingClientWrapper.initialized;
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(BillingClientWrapper.class, th);
                        initialized = null;
                    }
                } else {
                    initialized = null;
                }
                if (initialized.get()) {
                    wrapper = BillingClientWrapper.getInstance();
                } else {
                    BillingClientWrapper.State.createInstance(context);
                    if (!CrashGuard.crashingObjects.contains(BillingClientWrapper.class)) {
                        try {
                            flag = BillingClientWrapper.initialized;
                        } catch (Throwable th) {
                            CrashGuard.handleThrowable(BillingClientWrapper.class, th);
                        }
                    }
                    // Set after createInstance, so later callers take the getInstance branch.
                    flag.set(true);
                    wrapper = BillingClientWrapper.getInstance();
                }
            }

            // Queries run only when the wrapper exists and its service-connected flag is already
            // true; otherwise this call only ensures the instance.
            if (wrapper != null && BillingClientWrapper.State.isServiceConnected().get()) {
                if (PurchaseLoggerManager.isHistoryEnabled()) {
                    if (!crashing.contains(wrapper)) {
                        try {
                            // The history query is guarded per wrapper instance, while the plain
                            // queryPurchases call below relies on the outer catch.
                            wrapper.queryPurchaseHistory(new PurchaseHistoryCallback(wrapper));
                        } catch (Throwable th) {
                            CrashGuard.handleThrowable(wrapper, th);
                        }
                    }
                } else {
                    wrapper.queryPurchases();
                }
            }
        } catch (Throwable th3) {
            CrashGuard.handleThrowable(BillingClientInitializer.class, th3);
            return;
        }
    }
}
