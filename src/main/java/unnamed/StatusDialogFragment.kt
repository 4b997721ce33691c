/*
 * Builds an alert dialog from its arguments alone, so the same title, colour and body come back
 * when the system recreates the fragment.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.evneren.star4d.R

/**
 * The status of a deposit or withdrawal request pushed while the app is open: its title
 * ("STRING") in the colour of the outcome ("INT", a colour resource) and its body ("STRING2").
 */
class StatusDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        val title = args?.getString("STRING").orEmpty()
        // Missing arguments or a missing "INT" fall back to the primary text colour.
        val colorRes = args?.getInt("INT", R.color.color_text_primary) ?: R.color.color_text_primary
        val coloredTitle = SpannableString(title).apply {
            // The span runs from 0 to the title's length, so the whole title takes the colour.
            setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), colorRes)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(coloredTitle)
            .setMessage(args?.getString("STRING2"))
            .setPositiveButton(R.string.ok, null)
            .create()
    }
}
