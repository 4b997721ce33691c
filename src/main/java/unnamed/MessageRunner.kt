/*
 * Holds one message and shows it as a short toast when run.
 */
package unnamed

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows a dialog's message (kind 0, its error; 1, its information) as a short toast; posted to the UI thread. */
class MessageRunner(val kind: Int, val fragment: Fragment, val message: String) : Runnable {
    override fun run() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
