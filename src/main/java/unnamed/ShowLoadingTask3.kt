package unnamed

/** LoadingState.DISPLAY_LOADING on the UI thread: the progress dialog shows. */
class ShowLoadingTask3(val fragment: BaseFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.isShowProgress(LoadingState.DISPLAY_LOADING)
    }
}
