/*
 * Only kind 24 acts: it casts target to BaseFragment and value to String. Other kinds ignore the
 * value.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * A message to show, for the screen that [target] is; [kind] names it.
 * 24: the player search shows it as a toast.
 */
class MessageObservers(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            24 -> (target as BaseFragment).showMessage(value as String)
        }
    }
}
