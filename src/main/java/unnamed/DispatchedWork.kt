/*
 * Hands the result of a block run in another context back to the caller that waits for it. The
 * caller and the completing block race on decision through the DECISION updater, and whichever
 * moves it from 0 first wins. If the block finishes first, tryResume sets 2 and nothing is resumed
 * here, so the result stays in state. If the caller has already set 1, the result resumes the
 * caller's continuation through its interceptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.recoverResult
import kotlinx.coroutines.CompletedExceptionally

/**
 * A context switch to another dispatcher. [decision] is 0 while undecided, 1 once the caller has
 * suspended, 2 once the block finished first; a completion after the caller suspended resumes it
 * through its own dispatcher.
 */
internal class DispatchedWork<T>(uCont: Continuation<T>, context: CoroutineContext) : ScopeCoroutine<T>(context, uCont) {

    @Volatile
    @JvmField
    var decision = 0

    /** Null until the block completes; then its value, or a CompletedExceptionally with the cause. */
    @Volatile
    var state: Any? = null
        private set

    override fun onCompleted(value: T) {
        state = value
    }

    override fun onCancelled(cause: Throwable, handled: Boolean) {
        state = CompletedExceptionally(cause)
    }

    /**
     * Completion and resume share one path, so the race check runs once however the coroutine
     * ends.
     */
    override fun afterCompletion(state: Any?) {
        afterResume(state)
    }

    override fun afterResume(state: Any?) {
        if (tryResume()) return
        // recoverResult turns state into a Result that fails with the cause held by a
        // CompletedExceptionally; resumeCancellableWith then dispatches it through the caller's
        // intercepted continuation.
        uCont.intercepted().resumeCancellableWith(recoverResult(state, uCont))
    }

    private fun tryResume(): Boolean {
        // The loop only retries a failed compareAndSet; a value other than 0 or 1 means the result
        // was already delivered, and that raises an error.
        while (true) {
            when (DECISION.get(this)) {
                0 -> if (DECISION.compareAndSet(this, 0, 2)) return true
                1 -> return false
                else -> error("Already resumed")
            }
        }
    }

    companion object {
        @JvmField
        val DECISION: AtomicIntegerFieldUpdater<DispatchedWork<*>> =
            AtomicIntegerFieldUpdater.newUpdater(DispatchedWork::class.java, "decision")
    }
}
