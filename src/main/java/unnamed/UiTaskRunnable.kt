/*
 * Turns a request count into setTouchable on a dialog or fragment; other kinds do nothing.
 */
package unnamed

/**
 * Work a dialog (kind 0) or a fragment (kind 1) posts to the UI thread: the view model's count of
 * running requests; touches are blocked while one runs (the count is above 0).
 */
class UiTaskRunnable(private val kind: Int, private val target: Any, private val value: Int?) : Runnable {
    override fun run() {
        when (kind) {
            // Null counts as 0, so touch is enabled at 0 or less, while a count of 2 gives
            // setTouchable(false).
            0 -> (target as BaseDialogFragment).setTouchable((value ?: 0) <= 0)
            1 -> (target as BaseFragment).setTouchable((value ?: 0) <= 0)
        }
    }
}
