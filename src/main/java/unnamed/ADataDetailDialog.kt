/*
 * Builds a plain AlertDialog whose message lists labelled, formatted amounts; the OK button has no
 * listener, so it just dismisses the dialog.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evneren.star4d.R
import com.evneren.star4d.server.response.AData

/**
 * The A amounts (A1 to A6, ABC) of one number of the bet-one confirmation screen, from the AData
 * handed in the arguments under "OBJECT"; amounts that are not set are left out.
 */
class ADataDetailDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val a = arguments?.getParcelable<AData>("OBJECT")
        // Missing arguments give an empty message. For a1 "10", a2 null and abc "", only the A1
        // line remains, because the filter drops null and empty amounts before the !! is reached.
        val text = if (a == null) "" else
            listOf("A1" to a.a1, "A2" to a.a2, "A3" to a.a3, "A4" to a.a4, "A5" to a.a5, "A6" to a.a6, "ABC" to a.abc)
                .filter { !it.second.isNullOrEmpty() }
                .joinToString("\n") { "${it.first}: ${it.second!!.toAmountFormat()}" }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.a)
            .setMessage(text)
            .setPositiveButton(R.string.ok, null)
            .create()
    }
}
