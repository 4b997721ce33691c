package unnamed

import io.reactivex.rxjava3.functions.Consumer

/**
 * Profile screen inputs; kind picks the action.
 */
class ProfileActionHandler(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        val viewModel = target as ProfileViewModel
        when (kind) {
            // A new language, or the screen is back: the profile is loaded again.
            0, 1 -> viewModel.loadProfile()
            2 -> viewModel.input.profileCoverEvent(Unit)
        }
    }
}
