/*
 * Wraps a downstream collector so that each emitted value is delivered inside a fixed coroutine
 * context without dispatching. emit passes the context, the value, a state computed once from the
 * context and a shared emitter block to FlowContexts.withContextUndispatched. For each delivery,
 * the emitter block forwards the value to the downstream collector.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class UndispatchedCollector<T>(downstream: ValueCollector<in T>, context: CoroutineContext) : ValueCollector<T> {
    @JvmField val context: CoroutineContext = context
    /**
     * Computed once at construction and reused for every emit.
     */
    @JvmField val contextState: Any? = ThreadContextUtil.elementCount(context)
    @Suppress("UNCHECKED_CAST")
    @JvmField val emitter: UndispatchedEmitContinuation =
        UndispatchedEmitContinuation(downstream as ValueCollector<Any?>, null)

    override fun emit(value: T, completion: Completion<in Unit>): Any? {
        val result = FlowContexts.withContextUndispatched(context, value, contextState, emitter, completion)
        // Apart from the suspend marker, any result is turned into Unit.
        if (result === SuspendMarker.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    @DebugMetadata(c = "kotlinx.coroutines.flow.internal.UndispatchedContextCollector\$emitRef\$1", f = "ChannelFlow.kt", l = [208], m = "invokeSuspend")
    class UndispatchedEmitContinuation(
        @JvmField val downstream: ValueCollector<Any?>,
        completion: Completion<Any?>?,
    ) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
        @JvmField var label: Int = 0
        @JvmField var savedValue: Any? = null

        @Suppress("UNCHECKED_CAST")
        override fun create(completion: Completion<*>, value: Any?): Completion<*> {
            val continuation = UndispatchedEmitContinuation(downstream, completion as Completion<Any?>)
            continuation.savedValue = value
            return continuation
        }

        override fun invoke(p1: Any?, p2: Any?): Any? {
            return (create(p2 as Completion<*>, p1) as UndispatchedEmitContinuation).invokeSuspend(Unit)
        }

        override fun invokeSuspend(result: Any?): Any? {
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            // Label 0 forwards savedValue downstream. Label 1 is the resume after the downstream
            // suspended, and there only a failure result is rethrown.
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    val item = savedValue
                    // Set before the call so that a resume goes to branch 1 and does not emit
                    // again.
                    label = 1
                    if (downstream.emit(item, this) === suspended) {
                        return suspended
                    }
                }
                1 -> ResultChecks.throwOnFailure(result)
                else -> {
                    Checks.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            return Unit
        }
    }
}
