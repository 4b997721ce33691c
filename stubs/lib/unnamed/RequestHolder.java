/*
 * Stand-in for an internal of an unidentified library (DeferredAction2 names it): a request's
 * cached settings, whose snapshot is sent with its tag and key.
 */
package unnamed;

import androidx.collection.LruCache;

public final class RequestHolder {
    public final LruCache<Object, Object> settings;
    public final Object tag;
    public final Object key;

    public RequestHolder(LruCache<Object, Object> settings, Object tag, Object key) {
        this.settings = settings;
        this.tag = tag;
        this.key = key;
    }
}
