/*
 * Handles the profile screen's bank outputs, with kind picking the step. Kind 1 shows the user's
 * banks in the list. It makes the list adapter the first time and reuses it after that, and a
 * row's callback leads back to the view model. Kind 2 asks the user to confirm removing the bank
 * at a position. A yes sends that position to the view model's confirmBankDeleteEvent, and a no
 * does nothing.
 */
package unnamed

import com.evneren.star4d.R
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.module.account.ui.activity.ProfileActivity
import com.evneren.star4d.server.response.UserBank
import io.reactivex.rxjava3.functions.Consumer

/**
 * Profile screen outputs shown on its binding; kind picks the step.
 */
class BindingValueObserver(private val kind: Int, private val binding: Any?, private val activity: Any?) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The user's banks in the list; a row's remove icon goes to the view model's countEvent
            // (ActionConsumer2 27).
            1 -> {
                val profileBinding = binding as ActivityProfileBinding
                // The adapter is made only when the list has no ScreenEvent yet, and it is
                // attached at once, so later bank lists reuse it with the same bankInfo callback.
                val adapter = profileBinding.bankRecyclerView.adapter as? ScreenEvent
                    ?: ScreenEvent(ScreenType.PROFILE) { (activity as ProfileActivity).viewModel.input.bankInfo(it) }
                        .also { profileBinding.bankRecyclerView.adapter = it }
                // The list's element type is not checked by this cast; a wrong element fails only
                // where the adapter uses it.
                @Suppress("UNCHECKED_CAST")
                adapter.setBanks(value as ArrayList<UserBank>)
            }
            // A bank row to remove: the screen asks, and a yes removes that bank.
            2 -> confirmRemove(activity as ProfileActivity, value as Int)
        }
    }

    /**
     * The dialog is built from string resources of the screen and is shown through its
     * supportFragmentManager; the final true is passed to CommonDialogModel as it stands.
     */
    private fun confirmRemove(screen: ProfileActivity, position: Int) = ViewUtils2.showCommonDialog(
        screen.supportFragmentManager,
        CommonDialogModel(
            screen.getString(R.string.remove_bank_details),
            screen.getString(R.string.confirm_to_remove),
            screen.getString(R.string.yes),
            screen.getString(R.string.no),
            R.drawable.ic_remove_bank_gradient_24dp,
            true
        ),
        object : ImageLoadListener {
            // The position given to accept is kept by this listener and sent on only on a yes.
            override fun onPositiveClick() = screen.viewModel.input.confirmBankDeleteEvent(position)

            // A no closes with no call to the view model, so the bank stays.
            override fun onNegativeClick() = Unit
        }
    )
}
