/*
 * Starts or wraps suspend lambdas by hand. A wrapper continuation is chosen by whether the
 * completion's context is EmptyCoroutineContext. createCoroutine builds a continuation for a
 * block. intercepted resolves the dispatcher-wrapped continuation and caches it.
 * invokeWithContinuationImpl calls a suspend lambda directly with a wrapped completion.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

fun createCoroutine(
    receiver: BaseCoroutine,
    completion: BaseCoroutine,
    block: Function2<*, *, *>,
): Continuation<Unit> {
    // A block that is itself a BaseContinuationImpl builds its own continuation through create.
    // Any other Function2 gets a wrapper.
    if (block is BaseContinuationImpl) {
        return block.create(completion, receiver)
    }
    val context = completion.context
    return if (context === EmptyCoroutineContext)
        RestrictedFunctionContinuation(completion, receiver, block)
    else
        ContextFunctionContinuation(completion, context, block, receiver)
}

fun <T> Continuation<T>.intercepted(): Continuation<T> {
    // A continuation that is not a ContinuationImpl is returned unchanged. With no interceptor in
    // the context, the impl itself is cached and returned.
    val impl = this as? ContinuationImpl ?: return this
    // The intercepted continuation is resolved once and cached on the continuation
    val result = impl.intercepted
        ?: (impl.context[ContinuationInterceptor]?.interceptContinuation(impl) ?: impl).also { impl.intercepted = it }
    @Suppress("UNCHECKED_CAST")
    return result as Continuation<T>
}

fun <R, T> invokeWithContinuationImpl(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>,
): Any? {
    val context = completion.context
    val newCompletion: BaseContinuationImpl =
        if (context === EmptyCoroutineContext) RestrictedWrapperContinuation(completion)
        else ContextWrapperContinuation(completion, context)
    @Suppress("UNCHECKED_CAST")
    return (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, newCompletion as Continuation<T>)
}
