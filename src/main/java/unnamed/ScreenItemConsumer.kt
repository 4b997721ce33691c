/*
 * Shows a PackageSelectionDialogFragment in the home fragment's child fragment manager, so the
 * dialog belongs to that fragment.
 */
package unnamed

import io.reactivex.rxjava3.functions.Consumer

/** Asks a new member to pick a partnership package. */
class ScreenItemConsumer(@JvmField val fragment: HomeFragment, @JvmField val kind: Int) : Consumer<Unit> {
    override fun accept(value: Unit) {
        ViewUtils2.showFragment(PackageSelectionDialogFragment(), fragment.childFragmentManager)
    }
}
