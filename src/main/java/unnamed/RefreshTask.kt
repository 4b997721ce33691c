/*
 * kind is never read. While fragment.progressDialog is set, a run does nothing, so repeated calls
 * never stack dialogs.
 */
package unnamed

/** DISPLAY_LOADING on the UI thread: the fragment's blocking progress dialog opens. */
class RefreshTask(private val fragment: BaseFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (fragment.progressDialog == null) {
            fragment.progressDialog = ProgressDialogFragment().also { ViewUtils2.showFragment(it, fragment.childFragmentManager) }
        }
    }
}
