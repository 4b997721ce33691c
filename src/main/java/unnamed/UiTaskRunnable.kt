package unnamed

/**
 * Work a dialog posts to the UI thread. Kind 0: the view model's count of running requests;
 * touches are blocked while one runs (the count is above 0).
 */
class UiTaskRunnable(private val kind: Int, private val target: Any, private val value: Int?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as BaseDialogFragment).setTouchBlocked((value ?: 0) <= 0)
        }
    }
}
