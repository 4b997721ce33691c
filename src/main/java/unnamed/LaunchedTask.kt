/*
 * A fire-and-forget coroutine like launch's. It is initialized with its parent job and starts
 * active or lazy according to the flag. A failure that no parent takes goes to the context's
 * exception handler, and returning true marks it handled.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

/**
 * The coroutine a launch start returns: its uncaught failure goes to the context's exception
 * handler.
 */
class LaunchedTask(parentContext: CoroutineContext, active: Boolean) :
    AbstractCoroutine<Unit>(parentContext, true, active) {

    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}
