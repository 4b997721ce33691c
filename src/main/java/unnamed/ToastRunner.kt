package unnamed

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows the message as a short toast of the fragment's screen; posted to the UI thread. */
class ToastRunner(val kind: Int, val fragment: Fragment, val message: String) : Runnable {
    override fun run() {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
