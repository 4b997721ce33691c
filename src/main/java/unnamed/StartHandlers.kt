/*
 * Only kind 24 acts, calling onStart on a target that must be a ForgotViewModel. The emitted value
 * is ignored, and any other kind does nothing.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * The screen started, for the view model that [target] is; [kind] names it.
 * 24: the player search loads its first page unless a list is shown.
 */
class StartHandlers(private val target: Any, private val kind: Int) : Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            24 -> (target as ForgotViewModel).onStart()
        }
    }
}
