/*
 * Ends the fragment's loading state: stops the pull-to-refresh spinner if that layout exists, then
 * passes null to showLayout.
 */
package unnamed

/** SUCCESS on the UI thread: the pull to refresh, the progress dialog and the state layouts end, the content shows. */
class DismissTask(private val fragment: BaseFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.swipeRefreshLayout?.isRefreshing = false
        fragment.showLayout(null)
    }
}
