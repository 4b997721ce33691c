/*
 * Lets a job register a completion node itself, choosing whether it fires on cancelling; the
 * returned handle disposes the registration.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle

/**
 * A job that keeps [AbstractJobCoroutine] nodes itself; other jobs are handed the node's handler.
 */
interface JobBase : ParentJobImpl {
    fun registerNode(onCancelling: Boolean, node: AbstractJobCoroutine): DisposableHandle
}
