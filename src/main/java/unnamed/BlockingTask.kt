/*
 * Runs a coroutine for a thread that blocks until it ends. The blocked thread drives eventLoop
 * while state stays Pending. When the coroutine ends, state holds its value or a
 * CompletedExceptionally with the cause. afterCompletion then unparks the blocked thread if it
 * ended on some other thread. cancelWith cancels the coroutine from outside with a given cause.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.EventLoop
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.CompletedExceptionally

/**
 * The coroutine of a blocking run: the blocked thread runs [eventLoop] until the coroutine
 * completes, and is unparked when it completes on another thread.
 */
internal class BlockingTask<T>(
    parentContext: CoroutineContext,
    private val blockedThread: Thread,
    @JvmField val eventLoop: EventLoop?,
) : AbstractCoroutine<T>(parentContext, true, true) {

    /** [Pending] until the coroutine completes; then its value, or a CompletedExceptionally with the cause. */
    @Volatile
    var state: Any? = Pending
        private set

    /**
     * Marked as scoped, so the coroutine machinery treats this coroutine as a scope of its own.
     */
    override val isScopedCoroutine: Boolean get() = true

    /**
     * The value is written before afterCompletion runs, so the thread that is woken up sees it in
     * the volatile state.
     */
    override fun onCompleted(value: T) {
        state = value
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // A cancellation or failure becomes a CompletedExceptionally that carries the cause, in
        // place of a value.
        state = CompletedExceptionally(cause)
    }

    override fun afterCompletion(state: Any?) {
        // Only a completion on another thread unparks; when the blocked thread completes it
        // itself, it is already running and needs no wake-up.
        if (Thread.currentThread() != blockedThread) {
            LockSupport.unpark(blockedThread)
        }
    }

    fun cancelWith(cause: Throwable) {
        // Cancels with the given cause; the outcome then arrives in onCancelled as
        // CompletedExceptionally.
        cancelCoroutine(cause)
    }

    /** The state of a coroutine that has not completed yet. */
    object Pending
}
