/*
 * target is cast to ProfileViewModel before the kind is checked, so every kind needs one. Only
 * kind 2 does anything, and it ignores value.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Profile screen inputs; kind picks the action.
 */
class ProfileActionHandler(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        val viewModel = target as ProfileViewModel
        when (kind) {
            2 -> viewModel.input.profileCoverEvent(Unit)
        }
    }
}
