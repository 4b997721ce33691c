package unnamed

/** LoadingState.HIDE_LOADING on the UI thread: the loading layout goes and the content shows. */
class ShowLoadingTask(val fragment: BaseFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.showLayout(null)
    }
}
