/*
 * Base for flow operators that take their items from an upstream flow. collectTo wraps a channel
 * producer in a ChannelSendCollector and collects upstream into it. collect skips the channel only
 * when capacity carries the no-buffer marker and the contexts allow it; otherwise it defers to the
 * base channel flow. Every path returns either the suspension marker or Unit.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class ChannelFlowTransform<S, T>(
    @JvmField val upstream: FlowSource<S>,
    context: CoroutineContext,
    capacity: Int,
    onBuffer: OverflowStrategy,
) : BaseChannelFlow<T>(context, capacity, onBuffer) {
    final override fun collectTo(scope: ChannelProducer, continuation: ResumptionFrame): Any? {
        val collectorWrapper = ChannelSendCollector<T>(scope)
        var result: Any? = (this as FlowOperatorImpl).upstream.collect(collectorWrapper, continuation)
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        // Any finished result becomes Unit, so callers only ever see Unit or the suspension
        // marker.
        if (result !== suspended) {
            result = Unit
        }
        if (result === suspended) {
            return result
        }
        return Unit
    }

    final override fun collect(
        collector: FlowReceiver,
        continuation: Resumption,
    ): Any? {
        // Capacity -3 marks an operator that has no buffer of its own.
        if (capacity == -3) {
            val collectContext = continuation.currentContext()
            val flowContext = context
            // The fold over the flow's own context decides whether the two contexts are simply
            // added together or combined through ContextMerging.
            val newContext =
                if (!(flowContext.fold(false, ContextFoldSteps(1)) as Boolean)) {
                    collectContext + flowContext
                } else {
                    ContextMerging.merge(collectContext, flowContext, false)
                }
            // When merging adds nothing to the caller's context, upstream runs directly in that
            // context with no channel in between.
            if (newContext == collectContext) {
                var result: Any? = (this as FlowOperatorImpl).upstream.collect(collector, continuation)
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (result !== suspended) {
                    result = Unit
                }
                if (result === suspended) {
                    return result
                }
                return Unit
            }
            // The interceptor is the same but other elements differ, so upstream runs undispatched
            // in the merged context. Its collector emits in the caller's context, unless that
            // collector already sends to a channel.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                val callerContext = continuation.currentContext()
                val wrappedEmit: FlowReceiver =
                    if (collector !is ChannelSendCollector<*>) ContextBoundCollector(collector, callerContext) else collector
                val collectBlock =
                    UpstreamCollectBlock(
                        this as ChannelFlowTransform<Any?, Any?>,
                        null,
                    )
                val result = UndispatchedRunner.run(
                    newContext,
                    wrappedEmit,
                    ThreadContexts.elementsOf(newContext),
                    collectBlock,
                    continuation,
                )
                if (result === SuspendMarker.COROUTINE_SUSPENDED) {
                    return result
                }
                return Unit
            }
        }
        // A different interceptor falls back to the base collect path.
        val result = super.collect(collector, continuation)
        if (result === SuspendMarker.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    final override fun toString(): String = "$upstream -> ${super.toString()}"
}
