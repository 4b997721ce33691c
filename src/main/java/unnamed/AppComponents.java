/*
 * Holds the shared collaborators that image producers need: Android resource handles, byte pools,
 * decoder settings, executors, memory and disk caches, and a cache key factory. The constructor
 * stores the caller's objects as given. It takes the content resolver, resources and assets from
 * the application context, and fixes maxBitmapSize at 2048. All fields are final, so nothing
 * changes after construction. The two factory methods build new objects from the stored executor
 * supplier and the pooled byte buffer factory.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.util.Objects;

public final class AppComponents {
    public final ContentResolver contentResolver;
    public final Resources resources;
    public final AssetManager assets;
    public final ByteArrayPool byteArrayPool;
    public final ImageDecoder imageDecoder;
    public final JpegConfig jpegConfig;
    public final DownsampleMode downsampleMode;
    public final boolean downsampleEnabled;
    public final ExecutorSupplier executorSupplier;
    public final PooledByteBufferFactory pooledByteBufferFactory;
    public final MemoryCache bitmapMemoryCache;
    public final MemoryCache encodedMemoryCache;
    public final Supplier<DiskCacheStore> diskCacheStoreSupplier;
    public final CacheKeyFactory cacheKeyFactory;
    public final int maxBitmapSize;
    public final CloseableReferenceFactory closeableReferenceFactory;

    public AppComponents(Context context, ByteArrayPool byteArrayPool, ImageDecoder imageDecoder, JpegConfig jpegConfig,
            DownsampleMode downsampleMode, boolean downsampleEnabled, ExecutorSupplier executorSupplier,
            PooledByteBufferFactory pooledByteBufferFactory, MemoryCache bitmapMemoryCache,
            MemoryCache encodedMemoryCache, Supplier diskCacheStoreSupplier, CacheKeyFactory cacheKeyFactory,
            PlatformBitmapFactory bitmapFactory, CloseableReferenceFactory closeableReferenceFactory) {
        // All three handles come from the application context, so the stored values are the same
        // whichever context the caller passes in.
        this.contentResolver = context.getApplicationContext().getContentResolver();
        this.resources = context.getApplicationContext().getResources();
        this.assets = context.getApplicationContext().getAssets();
        this.byteArrayPool = byteArrayPool;
        this.imageDecoder = imageDecoder;
        this.jpegConfig = jpegConfig;
        this.downsampleMode = downsampleMode;
        this.downsampleEnabled = downsampleEnabled;
        this.executorSupplier = executorSupplier;
        this.pooledByteBufferFactory = pooledByteBufferFactory;
        this.bitmapMemoryCache = bitmapMemoryCache;
        this.encodedMemoryCache = encodedMemoryCache;
        this.diskCacheStoreSupplier = diskCacheStoreSupplier;
        this.cacheKeyFactory = cacheKeyFactory;
        new TrackingSet();
        new TrackingSet();
        // Set to a constant that no constructor argument can change.
        this.maxBitmapSize = 2048;
        this.closeableReferenceFactory = closeableReferenceFactory;
    }

    public final LocalFetchSession createSession() {
        // Both values are checked for null here, so a missing local-storage executor or factory
        // fails when the session is created, not later when it runs.
        return new LocalFetchSession(Objects.requireNonNull(this.executorSupplier.localStorageExecutor()), Objects.requireNonNull(this.pooledByteBufferFactory));
    }

    public final ResizeRequest createRequest(Producer<ImageSource> source, boolean resizingEnabled, TranscoderFactory transcoderFactory) {
        // Unlike createSession, this uses the background executor and checks nothing for null; the
        // caller's source, flag and transcoder factory are passed through unchanged.
        return new ResizeRequest(this.executorSupplier.backgroundExecutor(), this.pooledByteBufferFactory, source, resizingEnabled, transcoderFactory);
    }
}
