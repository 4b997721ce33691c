package unnamed

/** LoadingState.HIDE_PTR on the UI thread: the pull to refresh ended; the dialog and the state layouts close. */
class HidePtrTask(private val fragment: BaseFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.showLayout(null)
    }
}
