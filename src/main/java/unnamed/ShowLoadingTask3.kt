/*
 * Opens a ProgressDialogFragment in the dialog's child fragment manager and keeps it in
 * progressDialog.
 */
package unnamed

/** DISPLAY_LOADING on the UI thread: the dialog's blocking progress dialog opens. */
class ShowLoadingTask3(val fragment: BaseDialogFragment, val kind: Int) : Runnable {
    override fun run() {
        // Checking progressDialog first stops a second run from stacking another dialog while one
        // is held.
        if (fragment.progressDialog == null) {
            fragment.progressDialog = ProgressDialogFragment().also { ViewUtils2.showFragment(it, fragment.childFragmentManager) }
        }
    }
}
