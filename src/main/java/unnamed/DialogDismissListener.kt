package unnamed

/**
 * The package confirmation of the package selection dialog: proceeding closes the selection,
 * going back leaves it open for another choice.
 */
class DialogDismissListener(val fragment: PackageSelectionDialogFragment) : ImageLoadListener {
    override fun onPositiveClick() {
        fragment.dismiss()
    }

    override fun onNegativeClick() = Unit
}
