/*
 * Declares a callback that exposes a coroutine context and a resumeWith entry point.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ResumableCallback<in T> {
    val context: CoroutineContext
    fun resumeWith(result: Any?)
}
