package unnamed

import kotlinx.coroutines.DisposableHandle

/**
 * The handle that ties a child to its parent job; disposing it detaches the child.
 */
interface ChildNodeHandle : DisposableHandle
