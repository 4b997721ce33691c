/*
 * Pushes the tapped row position into the fragment's intEvent.
 */
package unnamed

/**
 * A bank row's remove icon on the profile page: the row's position goes to the page, which asks
 * before the bank is removed.
 */
class ScreenEventHandler(private val fragment: BankRemoveFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.intEvent.onNext(position)
    }
}
