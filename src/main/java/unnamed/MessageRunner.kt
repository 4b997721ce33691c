package unnamed

import android.widget.Toast

/** Shows the message as a short toast over the dialog; posted to the UI thread. */
class MessageRunner(val kind: Int, val fragment: BaseDialogFragment, val message: String) : Runnable {
    override fun run() {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
