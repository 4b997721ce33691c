/*
 * Returns the owner's lifecycleScope. A fragment passed here gives a scope tied to the fragment
 * itself, not to its view.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of a screen (activity or fragment), cancelled when it is destroyed. */
object ScopeProvider {
    fun scopeOf(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
