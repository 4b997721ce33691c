/*
 * Wraps the downstream collector with two checks that run before every value is passed on: the
 * collection must still be open, and the emitting coroutine's Job must be the collecting one's. A
 * value emitted from a coroutine launched inside the flow block fails here.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector a flow's block emits into: each value goes on to the downstream collector, only
 * from the coroutine that collects (a flow keeps its context), and none after release.
 */
class FlowScope(private val collector: FlowCollector<Any?>, private val collectContext: CoroutineContext) :
    FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow emitted after its collection ended" }
        // Only the Job is compared, so a value from any coroutine other than the collecting one
        // fails with IllegalStateException.
        check(currentCoroutineContext()[Job] === collectContext[Job]) {
            "Flow invariant is violated: emission from another coroutine is detected"
        }
        collector.emit(value)
    }

    /** Ends the collection: later emissions fail. */
    fun release() {
        released = true
    }
}
