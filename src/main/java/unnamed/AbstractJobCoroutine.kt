/*
 * Lets an abstract node in a lock-free linked list report its own cancellation to the
 * ParentJobImpl stored in job. That job must be assigned before parent, onCancelled or toString is
 * used.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.LockFreeLinkedListNode

abstract class AbstractJobCoroutine : LockFreeLinkedListNode(), DisposableHandle, ChildJobNode {
    open val parent: Job get() = job

    final override val isInternal: Boolean get() = true

    abstract val isActive: Boolean

    /**
     * Reading this lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: ParentJobImpl

    final override fun onCancelled() {
        job.childCancelled(this)
    }

    abstract fun onCancellation(cause: Throwable?)

    final override fun getChildHandle(): ChildNodeHandle? = null

    override fun toString(): String = "${this::class.java.simpleName}@${DebugUtils.hexAddress(this)}[job@${DebugUtils.hexAddress(job)}]"
}
