/*
 * A Runnable that, once run, makes the fragment show its fail layout through showLayout.
 */
package unnamed

/** FAIL on the UI thread: the fragment's failure layout shows. */
class HidePtrTask(private val fragment: BaseFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.showLayout(fragment.failLayout)
    }
}
