/*
 * Each run asks the activity to open its loading dialog; kind is not consulted.
 */
package unnamed

/** The screen's load started with a blocking dialog: the progress dialog opens. */
class ShowLoadingRunnable(private val activity: BaseActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.openLoadingDialog()
    }
}
