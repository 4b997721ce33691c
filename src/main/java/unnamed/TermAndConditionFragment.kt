/*
 * Shows a title and a terms text in a dialog: the two-argument constructor packs both into the
 * fragment's arguments, and onViewCreated reads them back into the binding's views.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** The terms and conditions of a feature, shown over the screen. */
class TermAndConditionFragment {

    /** The dialog: the title and the terms under "TITLE" and "STRING", and a close button. */
    class Screen() : BaseDialogFragment() {

        /**
         * Keeping the texts in arguments rather than fields lets the dialog show them again when
         * the system recreates it through the empty constructor.
         */
        constructor(title: String, content: String) : this() {
            arguments = Bundle().apply {
                putString("TITLE", title)
                putString("STRING", content)
            }
        }

        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
            DialogTermAndConditionBinding.inflate(inflater, parent, false)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            val binding = binding as DialogTermAndConditionBinding
            // A missing argument shows an empty string, never null.
            binding.titleTextView.text = arguments?.getString("TITLE") ?: ""
            binding.contentTextView.text = arguments?.getString("STRING") ?: ""
            binding.closeButton.setOnClickListener { dismiss() }
        }
    }

    companion object {
        const val TAG = "TermAndConditionFragment"
    }
}
