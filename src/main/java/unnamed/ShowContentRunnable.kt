/*
 * Each run passes null to showLayout, meaning no state layout; kind is not consulted.
 */
package unnamed

/** The screen's load succeeded: the dialog and every state layout close, the content shows. */
class ShowContentRunnable(private val activity: BaseActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.showLayout(null)
    }
}
