/*
 * Hands out ImageRequestManager instances for Glide image loading. getFromContext sends a
 * main-thread FragmentActivity to getFromFragmentActivity and unwraps other ContextWrappers. Every
 * other case gets one application-wide manager, built once under a lock. Managers for a
 * FragmentActivity are cached in pendingCache by its Lifecycle, with a LifecycleRemovalListener
 * tied to that cache entry. Off the main thread, every path falls back to the application-wide
 * manager.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import java.util.HashMap;

public final class RequestManagerRetriever implements Handler.Callback {
    public static final DefaultRequestManagerFactory DEFAULT_FACTORY = new DefaultRequestManagerFactory();
    public interface RequestManagerFactory {}
    public final RequestManagerFactory factory;
    public final LifecycleRequestManagers pendingCache;
    public final FrameWaiter lifecycleHelper;
    /**
     * This is the application-wide manager. It is volatile so that the unlocked first check in
     * getFromContext sees a fully built instance published by another thread.
     */
    public volatile ImageRequestManager requestManager;

    public RequestManagerRetriever() {
        new StringKeyMap<>();
        factory = DEFAULT_FACTORY;
        pendingCache = new LifecycleRequestManagers(factory);
        // Chooses EnabledFrameWaiter only when both flags are set, and DefaultFrameWaiter
        // otherwise.
        lifecycleHelper = (FrameWaiterFlags.supported && FrameWaiterFlags.enabled) ? new EnabledFrameWaiter() : new DefaultFrameWaiter();
    }

    /**
     * Follows getBaseContext down a chain of wrappers. A wrapper around a wrapper around an
     * Activity yields that Activity, while a chain ending at a non-wrapper context yields null.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public final ImageRequestManager getFromContext(Context context) {
        // A null context is reported through LoadErrors and yields null rather than a manager.
        if (context == null) {
            LoadErrors.report("You cannot start a load on a null Context");
            return null;
        } else {
            if (Looper.myLooper() != Looper.getMainLooper() || context instanceof Application) {
                // Off the main thread or for an application context the application-wide manager is used.
            } else {
                if (context instanceof FragmentActivity) {
                    return getFromFragmentActivity((FragmentActivity) context);
                }
                // A plain Activity is a ContextWrapper too, so it lands here. A wrapper is retried
                // with its base context only when that base has an application context; otherwise
                // control falls through to the application-wide manager.
                if (context instanceof ContextWrapper) {
                    Context baseContext = ((ContextWrapper) context).getBaseContext();
                    if (baseContext.getApplicationContext() != null) {
                        return getFromContext(baseContext);
                    }
                }
            }

            // The second test inside the lock keeps two threads from each building a manager.
            if (requestManager == null) {
                synchronized (this) {
                    if (requestManager == null) {
                        Glide glide = Glide.get(context.getApplicationContext());
                        RequestManagerFactory requestManagerFactory = factory;
                        AppLifecycle appLifecycle = new AppLifecycle();
                        ApplicationRequestTree requestTree = new ApplicationRequestTree();
                        Context applicationContext = context.getApplicationContext();
                        ((DefaultRequestManagerFactory) requestManagerFactory).getClass();
                        requestManager = new ImageRequestManager(glide, appLifecycle, requestTree, applicationContext);
                    }
                }
            }
            return requestManager;
        }
    }

    public final ImageRequestManager getFromFragmentActivity(FragmentActivity fragmentActivity) {
        // Lifecycle-bound managers are handled only on the main thread, which matches the
        // assertMainThread checks made before the cache is read.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (fragmentActivity.isDestroyed()) {
                LoadErrors.report("You cannot start a load for a destroyed activity");
                return null;
            }

            // Registers the activity with the frame waiter before any manager lookup.
            lifecycleHelper.register(fragmentActivity);

            Activity activity = findActivity(fragmentActivity);
            // True when no Activity is found in the chain or it is not finishing. This decides
            // whether a new manager is started right away.
            boolean isActivityVisible = activity == null || !activity.isFinishing();
            Glide glide = Glide.get(fragmentActivity.getApplicationContext());
            ComponentLifecycle lifecycle = fragmentActivity.getLifecycle();
            fragmentActivity.getSupportFragmentManager();
            LifecycleRequestManagers cache = pendingCache;
            cache.getClass();
            HashMap pendingRequestManagers = cache.managers;
            ThreadUtils.assertMainThread();
            ThreadUtils.assertMainThread();
            // Keyed by the activity's Lifecycle, so repeated calls for the same activity return
            // the same manager.
            ImageRequestManager existing = (ImageRequestManager) pendingRequestManagers.get(lifecycle);

            if (existing == null) {
                LifecycleAdapter lifecycleAdapter = new LifecycleAdapter(lifecycle);
                RequestManagerFactory requestManagerFactory = cache.factory;
                LifecycleRequestManagers.RequestTree requestTree = new LifecycleRequestManagers.RequestTree();
                ((DefaultRequestManagerFactory) requestManagerFactory).getClass();
                ImageRequestManager newManager = new ImageRequestManager(glide, lifecycleAdapter, requestTree, fragmentActivity);
                // A finishing activity still gets a cached manager, but onStart is not called on
                // it.
                pendingRequestManagers.put(lifecycle, newManager);
                lifecycleAdapter.addListener(new LifecycleRemovalListener(cache, lifecycle));
                if (isActivityVisible) {
                    newManager.onStart();
                }
                return newManager;
            }
            return existing;
        } else {
            // Off the main thread the activity is treated as its application context.
            Context applicationContext = fragmentActivity.getApplicationContext();
            return getFromContext(applicationContext);
        }
    }

    /**
     * Returns false for every message, which Handler.Callback treats as not handled, so the
     * Handler's own handling runs.
     */
    @Override
    @Deprecated
    public final boolean handleMessage(Message msg) {
        return false;
    }

    public static class DefaultRequestManagerFactory implements RequestManagerFactory {
    }
}
