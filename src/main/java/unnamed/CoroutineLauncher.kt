/*
 * Stands in for a launch with a default argument. When bit 1 of mask is set or the context is
 * null, EmptyCoroutineContext is passed, so the coroutine takes only the scope's context. For
 * example, mask 1 ignores the given context, while mask 0 with a non-null context adds it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Starts a coroutine in the scope; bit 1 of mask means the context was left to its default. */
object CoroutineLauncher {
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, block = block)
}
