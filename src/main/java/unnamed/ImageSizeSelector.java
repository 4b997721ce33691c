/*
 * Picks a disk cache for a request by its cache type: SMALL yields the small cache, DEFAULT yields
 * the default cache, and any other type yields null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ImageSizeSelector {

    public static final class SelectorException extends Exception {
        public SelectorException(String message) {
            super(message);
        }
    }

    @Nullable
    public static DiskCache selectBySize(DiskCacheRequest request, @Nullable DiskCache smallCache, @Nullable DiskCache defaultCache, DynamicDiskCaches dynamicCaches) {
        // A null request throws NullPointerException here, before its type is read.
        request.getClass();
        DiskCacheRequest.DiskCacheType cacheType = request.cacheType;
        if (cacheType == DiskCacheRequest.DiskCacheType.SMALL) {
            return smallCache;
        }
        if (cacheType == DiskCacheRequest.DiskCacheType.DEFAULT) {
            return defaultCache;
        }
        return null;
    }
}
