/*
 * Collects a flow and tells upstream failures from collector failures by identity, returning the
 * first kind and rethrowing the second.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The collecting half of Flow.catch (kotlinx's catchImpl is internal). */
object FlowErrors {
    /**
     * Collects the flow into the collector and returns the upstream's failure, or null when it
     * completed; a failure thrown by the collector itself is rethrown, not returned.
     */
    suspend fun collectCatching(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
        var downstreamError: Throwable? = null
        try {
            flow.collect { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    // The collector's exception is recorded before it is rethrown, so when it
                    // comes back out of collect the identity check below recognises it.
                    downstreamError = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            // Only the very same object counts as the collector's failure; anything else is
            // returned as an upstream failure.
            if (e === downstreamError) throw e
            return e
        }
        return null
    }
}
