package unnamed

import kotlin.Pair

// On a failed read, the error carries the coordinator's version when the lock is held, else the cached one
internal suspend fun readDataAndUpdateCache(
    dataStore: DataStoreImpl<Any>,
    cachedVersion: Int,
    forceReadFromDisk: Boolean
): Pair<jy2<Any>, Boolean> =
    kotlin.runCatching<jy2<Any>> { dataStore.g(forceReadFromDisk) }.getOrElse {
        // The returned flag is forceReadFromDisk itself, the same whether the read succeeded or
        // failed.
        if (forceReadFromDisk) gf2(dataStore.h().a(), it)
        else gf2(cachedVersion, it)
    }.let { currentData ->
        currentData to forceReadFromDisk
    }
