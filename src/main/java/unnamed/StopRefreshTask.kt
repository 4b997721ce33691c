/*
 * Each run shows the fragment's no-internet layout through showLayout; kind is not read.
 */
package unnamed

/** NO_INTERNET on the UI thread: the fragment's no-internet layout shows. */
class StopRefreshTask(private val fragment: BaseFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.showLayout(fragment.noInternetLayout)
    }
}
