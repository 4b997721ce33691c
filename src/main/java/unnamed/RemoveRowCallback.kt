/*
 * Answers the remove-number prompt: a positive click pushes the stored index into the activity's
 * indexRemovedSubject, and a negative click does nothing.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneConfirmationActivity

/** The remove-number prompt of the bet confirmation: confirming removes the number at index. */
class RemoveRowCallback(private val activity: BetOneConfirmationActivity, private val index: Int) : ImageLoadListener {
    override fun onPositiveClick() {
        activity.indexRemovedSubject.onNext(index)
    }

    override fun onNegativeClick() {
        // Cancelling keeps the number.
    }
}
