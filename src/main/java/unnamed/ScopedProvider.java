/*
 * invoke does its work only when called, so kind 0 reads the store's file caches and the config's
 * pools as they are at that moment and builds a fresh map on every call. The result keeps each
 * file cache's key and maps it to a BufferedDiskCache over that cache. An empty store gives an
 * empty map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import com.facebook.cache.disk.FileCache;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.common.memory.PooledByteStreams;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.imagepipeline.core.DiskCachesStore;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.imagepipeline.core.ImagePipelineConfigInterface;
import com.facebook.imagepipeline.memory.PoolFactory;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.scope.Scope;

/**
 * Deferred supplier. Kind 0 builds Fresco's dynamic buffered disk caches, one per file cache of the
 * store (first), with the pools, executors and stats tracker of the pipeline config (second); any
 * other kind drops the scope
 * (second) from a ScopedInstanceFactory (first).
 */
public final class ScopedProvider implements Function0 {

    public final Object first;
    public final Object second;

    /**
     * 0 selects building the disk caches; every other value drops the scope.
     */
    public final int kind;

    public ScopedProvider(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                DiskCachesStore factory = (DiskCachesStore) first;
                ImagePipelineConfigInterface definition = (ImagePipelineConfigInterface) second;
                // The pool factory is read once, while the executors and the stats tracker are
                // read again for each entry.
                PoolFactory scope = definition.getPoolFactory();

                Map oldMap = (Map)factory.getDynamicFileCaches();

                // mapCapacity sizes the map so every entry fits without a rehash; for example, 3
                // caches give a capacity of 5. LinkedHashMap keeps the store's key order.
                int size = MapsKt.mapCapacity(oldMap.size());
                Map linkedHashMap = new LinkedHashMap(size);

                for(Map.Entry entry : (Set<Map.Entry>) oldMap.entrySet()) {
                    Object key = entry.getKey();
                    FileCache inst = (FileCache) entry.getValue();

                    ExecutorSupplier executorConfig = definition.getExecutorSupplier();

                    PooledByteBufferFactory sourceSelector = scope.getPooledByteBufferFactory(definition.getMemoryChunkType());
                    // The getClass() calls are null checks: a missing buffer factory, byte streams
                    // or executor throws NullPointerException before that entry's cache is built.
                    sourceSelector.getClass();

                    PooledByteStreams dispatcher = scope.getPooledByteStreams();
                    dispatcher.getClass();
                    // Reads and writes use separate executors from the config, one for
                    // local-storage reads and one for local-storage writes.
                    Executor executorService = executorConfig.forLocalStorageRead();
                    executorService.getClass();
                    Executor secondaryExecutorService = executorConfig.forLocalStorageWrite();
                    secondaryExecutorService.getClass();

                    ImageCacheStatsTracker owner = definition.getImageCacheStatsTracker();

                    linkedHashMap.put(key, new BufferedDiskCache(inst, sourceSelector, dispatcher, executorService, secondaryExecutorService, owner));
                }

                return new ImmutableHashMap<>(linkedHashMap);
            default:
                // Drops the scope's instance (and runs its close callback).
                ((ScopedInstanceFactory) first).drop((Scope) second);
                return Unit.INSTANCE;
        }
    }
}
