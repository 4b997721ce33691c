package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every value to [upstream]; an exception thrown while doing so is
 * stored in [exceptionCollector] and then rethrown.
 */
class CatchingFlowCollector<T>(
    private val upstream: FlowCollector<T>,
    private val exceptionCollector: Ref.ObjectRef<Throwable>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        try {
            upstream.emit(value)
        } catch (originalException: Throwable) {
            // The failure is recorded before rethrowing so the caller can tell an error thrown
            // downstream from one thrown by the upstream flow.
            exceptionCollector.element = originalException
            throw originalException
        }
    }
}
