/*
 * Answers the remove-bank prompt: a positive click sends the stored row position to the fragment's
 * bankSelectEvent.
 */
package unnamed

/** The remove-bank prompt of the bank list: confirming removes the bank at position. */
class RemoveBankCallback(private val fragment: BankRemoveFragment, private val position: Int) : ImageLoadListener {
    override fun onPositiveClick() {
        fragment.bankSelectEvent.onNext(position)
    }

    override fun onNegativeClick() {
        // Cancelling keeps the bank.
    }
}
