/*
 * Confirming asks the fragment's view model to update the package; declining returns Unit and
 * changes nothing.
 */
package unnamed

/**
 * The package confirmation of the package selection dialog: proceeding sends the pick, which
 * closes the selection once saved; going back leaves it open for another choice.
 */
class DialogDismissListener(val fragment: PackageSelectionDialogFragment) : ImageLoadListener {
    override fun onPositiveClick() {
        fragment.viewModel.updatePackage()
    }

    override fun onNegativeClick() = Unit
}
