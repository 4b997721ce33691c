/*
 * Only kind 3 does anything: it emits the string "REMOVE_BANK" on navigateEvent and ignores value.
 * target must be a ProfileViewModel whatever the kind.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Profile screen inputs; kind picks the action.
 */
class ProfileInputHandler(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        val viewModel = target as ProfileViewModel
        when (kind) {
            // The banks are managed from the withdrawal screen opened for the profile.
            3 -> viewModel.navigateEvent.emit("REMOVE_BANK")
        }
    }
}
