/*
 * Extends Job with the callback that a cancelled AbstractJobCoroutine child uses to hand its
 * cancellation to its parent.
 */
package unnamed

import kotlinx.coroutines.Job

/**
 * A job that its child nodes report to: [childCancelled] is called when the job of such a node is
 * cancelled, and says whether the parent takes the cancellation on.
 */
interface ParentJobImpl : Job {
    fun childCancelled(child: AbstractJobCoroutine): Boolean
}
