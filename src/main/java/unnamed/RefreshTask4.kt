/*
 * kind is never read. Each run shows noInternetLayout through the same showLayout call.
 */
package unnamed

/** NO_INTERNET on the UI thread: the dialog's no-internet layout shows. */
class RefreshTask4(val fragment: BaseDialogFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.showLayout(fragment.noInternetLayout)
    }
}
