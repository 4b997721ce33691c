package unnamed

/**
 * A node that a parent job keeps for one of its children: the parent tells it of cancellation
 * and may ask it for the handle it holds on the child.
 */
interface ChildJobNode {
    /** True for nodes that the job machinery installs itself, not the user's handlers. */
    val isInternal: Boolean

    /** Called once the node's job is cancelled. */
    fun onCancelled()

    /** The handle this node holds on its child, or null when it holds none. */
    fun getChildHandle(): ChildNodeHandle?
}
