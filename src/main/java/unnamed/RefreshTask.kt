package unnamed

/** LoadingState.DISPLAY_LOADING on the UI thread: the fragment's blocking progress dialog opens. */
class RefreshTask(private val fragment: BaseFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.isShowProgress(LoadingState.DISPLAY_LOADING)
    }
}
