/*
 * A coroutine that doubles as a Deferred by forwarding its outcome to a private
 * CompletableDeferred: a normal end completes it with the value, and a cancellation or failure
 * completes it with the cause. await, getCompleted and onAwait all read that inner deferred, so
 * they report exactly what the coroutine reported.
 */
@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.selects.SelectClause1

/**
 * The coroutine an async start returns: a job whose result, or failure, can be awaited.
 */
class DeferredTask<T>(parentContext: CoroutineContext, active: Boolean) :
    AbstractCoroutine<T>(parentContext, true, active), Deferred<T> {

    private val result = CompletableDeferred<T>()

    override fun onCompleted(value: T) {
        result.complete(value)
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        result.completeExceptionally(cause)
    }

    override fun getCompleted(): T = result.getCompleted()

    override suspend fun await(): T = result.await()

    override val onAwait: SelectClause1<T>
        get() = result.onAwait
}
