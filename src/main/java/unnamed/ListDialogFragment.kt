/*
 * Builds an alert dialog from the parcelable list in the arguments' LIST entry. Announcements show
 * their content, blank when null, and other items show their toString. Rows have no click
 * listener, and OK only dismisses.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evneren.star4d.R
import com.evneren.star4d.server.response.Announcements

/**
 * A dialog listing what it is handed under "LIST" (the home page's announcements, a screen's
 * rows), one line each: an announcement by its content, anything else by its text. OK closes it.
 */
class ListDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val items = requireArguments().getParcelableArrayList<Parcelable>("LIST") ?: arrayListOf()
        val lines = items.map { if (it is Announcements) it.content ?: "" else it.toString() }
        return AlertDialog.Builder(requireContext())
            .setItems(lines.toTypedArray(), null)
            .setPositiveButton(R.string.ok, null)
            .create()
    }
}
