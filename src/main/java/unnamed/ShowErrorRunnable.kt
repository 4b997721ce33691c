/*
 * Each run hands failLayout to showLayout, just as ShowRetryRunnable does.
 */
package unnamed

/** The screen's load failed: the failure layout shows. */
class ShowErrorRunnable(private val activity: BaseActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.showLayout(activity.failLayout)
    }
}
