/*
 * Reads activity.viewmodel when the button is pressed, so it uses whatever view model the activity
 * holds at that moment.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity

/** The clear-number prompt of the bet-one screen: confirming drops every round and input. */
class ClearNumberDialogListener(private val activity: BetOneActivity) : ImageLoadListener {
    override fun onPositiveClick() {
        activity.viewmodel.clearAll()
    }

    override fun onNegativeClick() {
        // Cancelling keeps the numbers.
    }
}
