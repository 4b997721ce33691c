/*
 * A Runnable that switches the given screen to its empty layout. Kind 0 treats the target as a
 * BaseDialogFragment, and any other kind treats it as a BaseFragment.
 */
package unnamed

/** EMPTY on the UI thread: the empty layout shows, of a dialog (kind 0) or a fragment (kind 1). */
class HideLoadingTask(val fragment: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (fragment as BaseDialogFragment).run { showLayout(emptyLayout) }
            else -> (fragment as BaseFragment).run { showLayout(emptyLayout) }
        }
    }
}
