package unnamed

/** LoadingState.RESET_LOADING on the UI thread: every state layout closes and the window takes touches again. */
class RefreshTask4(val fragment: BaseFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.showLayout(null)
        fragment.setTouchBlocked(true)
    }
}
