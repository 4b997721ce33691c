/*
 * Each run hands noInternetLayout to showLayout; kind is not consulted.
 */
package unnamed

/** The screen's load found no connection: the no-internet layout shows. */
class ShowOfflineRunnable(private val activity: BaseActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.showLayout(activity.noInternetLayout)
    }
}
