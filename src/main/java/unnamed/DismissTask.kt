package unnamed

/** LoadingState.HIDE_LOADING on the UI thread: the progress dialog and the state layouts close, the content shows. */
class DismissTask(private val fragment: BaseFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.showLayout(null)
    }
}
