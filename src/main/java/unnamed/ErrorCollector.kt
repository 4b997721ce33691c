/*
 * As a fun interface, a suspend lambda can implement handle directly.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The action of Flow.catch: gets the upstream's failure and may emit in its place. */
fun interface ErrorCollector {
    suspend fun handle(collector: FlowCollector<Any?>, error: Throwable)
}
