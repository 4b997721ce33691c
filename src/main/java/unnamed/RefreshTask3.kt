/*
 * kind is never read. Each run shows failLayout through showLayout.
 */
package unnamed

/** FAIL on the UI thread: the dialog's failure layout shows. */
class RefreshTask3(val fragment: BaseDialogFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.showLayout(fragment.failLayout)
    }
}
