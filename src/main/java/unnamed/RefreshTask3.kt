package unnamed

/** LoadingState.STOP_LOADING on the UI thread: the progress dialog and the loading layout close, the content shows. */
class RefreshTask3(val fragment: BaseFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.isShowProgress(LoadingState.SUCCESS)
    }
}
