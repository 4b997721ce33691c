/*
 * Lets listeners wait for a provider that may still be the UNINITIALIZED sentinel. addListener
 * reads the volatile field without locking first, then rechecks under the monitor, so each
 * listener is either queued or notified, never both; get delegates to whichever provider is
 * current.
 */
package unnamed;

public final class DoubleCheckProvider<T> implements Provider<T>, DeferredValue<T> {
    public static final NoopHandler EMPTY = new NoopHandler();
    public static final EmptyProvider UNINITIALIZED = new EmptyProvider();
    public DeferredValue.Handler<T> waiters;
    public volatile Provider<T> provider;

    public DoubleCheckProvider(NoopHandler waiters, Provider provider) {
        this.waiters = waiters;
        this.provider = provider;
    }

    public final void addListener(DeferredValue.Handler<T> listener) {
        Provider<T> realProvider = this.provider;
        EmptyProvider uninitialized = UNINITIALIZED;
        if (realProvider != uninitialized) {
            listener.onAvailable(realProvider);
            return;
        }
        Provider<T> latest;
        Provider<T> currentValue;
        synchronized (this) {
            latest = this.provider;
            if (latest != uninitialized) {
                currentValue = latest;
            } else {
                DeferredValue.Handler<T> previous = this.waiters;
                // Waiters form a chain, each TaggedCallback wrapping the previous handler.
                this.waiters = new TaggedCallback(5, previous, listener);
                currentValue = null;
            }
        }
        // Notification runs outside the lock.
        if (currentValue != null) {
            listener.onAvailable(latest);
        }
    }

    @Override
    public final T get() {
        T t = this.provider.get();
        return t;
    }
}
