/*
 * For kind 2, the positive button runs ActionDispatcher2 kind 2 on the same target with Unit.
 * Other kinds ignore the positive button, and the negative button never acts.
 */
package unnamed

/**
 * The buttons of a common dialog. Kind 2: the insufficient-balance prompt of bet one, whose
 * positive button opens the deposit screen (ActionDispatcher2's case 2).
 */
class CommonDialogListener(private val target: Any, private val kind: Int) : ImageLoadListener {
    override fun onPositiveClick() {
        when (kind) {
            2 -> ActionDispatcher2(target, 2).accept(Unit)
        }
    }

    override fun onNegativeClick() {
        // Dismissing the prompt leaves the screen as it is.
    }
}
