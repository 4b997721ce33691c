/*
 * Shaped as a fold step. Starting from false, the result turns true at the first copyable element
 * and stays true, because of the OR. For example, a context with one such element among three
 * folds to true.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Fold step over a coroutine context. Kind 1: true once any element is a copyable thread-context
 * element (whose copies a context switch must merge).
 */
class ContextFoldOperation(@JvmField val kind: Int) : (Boolean, CoroutineContext.Element) -> Boolean {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(result: Boolean, element: CoroutineContext.Element): Boolean =
        result || element is CopyableThreadContextElement<*>
}
