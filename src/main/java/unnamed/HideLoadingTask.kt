package unnamed

/** LoadingState.SHOW_LOADING on the UI thread: the fragment's loading layout shows in place of the others. */
class HideLoadingTask(val fragment: BaseFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.showLayout(fragment.loadingLayout)
    }
}
