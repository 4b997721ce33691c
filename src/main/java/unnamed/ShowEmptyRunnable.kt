/*
 * Each run hands the activity's emptyLayout to showLayout; kind is not consulted.
 */
package unnamed

/** The screen's load found nothing: the empty layout shows. */
class ShowEmptyRunnable(private val activity: BaseActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.showLayout(activity.emptyLayout)
    }
}
