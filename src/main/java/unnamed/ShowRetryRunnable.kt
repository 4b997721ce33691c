/*
 * Shows the same failLayout that ShowErrorRunnable shows.
 */
package unnamed

/** The screen's load failed in an unexpected way: the failure layout, with its retry button, shows. */
class ShowRetryRunnable(private val activity: BaseActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.showLayout(activity.failLayout)
    }
}
