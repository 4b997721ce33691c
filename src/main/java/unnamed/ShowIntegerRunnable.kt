/*
 * For example, a count of 2 passes false to setFlagEnabled, and a count of 0 or below passes true.
 */
package unnamed

/**
 * Posted to the UI thread with the count of requests that show progress: while any is running
 * the activity's window takes no touches, and it takes them again once the count is back to 0.
 */
class ShowIntegerRunnable(val activity: BaseActivity, val count: Int) : Runnable {
    override fun run() {
        activity.setFlagEnabled(count <= 0)
    }
}
