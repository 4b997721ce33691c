/*
 * Pairs g(true) with true; a Throwable from that call, cancellation included, is wrapped with
 * h().a() in gf2 and also paired with true.
 */
package unnamed

private suspend fun <T> DataStoreImpl<T>.readDataAndUpdateCache(): Pair<jy2<T>, Boolean> =
    try {
        Pair(
            g(true),
            true
        )
    } catch (cause: Throwable) {
        val version =
            h().a()
        Pair(gf2(version, cause), true)
    }
