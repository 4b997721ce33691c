/*
 * Memoising provider that calls its wrapped factory at most once and caches the result, using
 * double-checked locking on volatile fields. of() returns an existing ScopedProvider2 unchanged
 * instead of wrapping it again.
 */
package unnamed;

public final class ScopedProvider2 implements InstanceProvider {
    /**
     * Sentinel that is distinct from every real value, including null, so a factory result of null
     * is still cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile InstanceFactory factory;
    public volatile Object instance;

    public static ScopedProvider2 of(InstanceFactory source) {
        if ((Object) source instanceof ScopedProvider2) {
            return (ScopedProvider2) (Object) source;
        }
        ScopedProvider2 provider = new ScopedProvider2();
        provider.instance = UNINITIALIZED;
        provider.factory = source;
        return provider;
    }

    @Override
    public final Object get() {
        Object result = instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                // The value is read again under the lock, so a thread that lost the race returns
                // the winner's value instead of calling the factory a second time.
                Object current = instance;
                if (current == uninitialized) {
                    result = factory.get();
                    // If the factory re-entered get() and cached a different object, two instances
                    // would exist, so that case throws. A re-entry that cached the same object is
                    // accepted.
                    Object recursive = instance;
                    if (!(recursive == uninitialized || recursive == result)) {
                        StringBuilder sb = new StringBuilder("Scoped provider was invoked recursively returning different results: ");
                        sb.append(recursive);
                        sb.append(" & ");
                        sb.append(result);
                        sb.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(sb.toString());
                    }
                    instance = result;
                    // The factory is dropped after caching so it can be garbage collected. It is
                    // never read again, because instance no longer holds the sentinel.
                    factory = null;
                } else {
                    result = current;
                }
            }
        }
        return result;
    }
}
