/*
 * Builds an AlertDialog from a model stored in the fragment's arguments, and uses a default model
 * when none is stored. The listener is read when a button is clicked, so it may be set after the
 * dialog is created. With a null listener, a button only closes the dialog.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.evneren.star4d.common.model.CommonDialogModel

/**
 * The app's common dialog: title, message and up to two buttons from a CommonDialogModel (under
 * "OBJECT" in the arguments); a button with an empty label is left out. The listener hears which
 * button was pressed.
 */
class CommonDialogFragment : DialogFragment() {

    /**
     * Kept as a plain field, not in the arguments, so after the fragment is recreated it is null
     * until set again.
     */
    var listener: ImageLoadListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws when the fragment has no arguments at all; only a missing model
        // falls back to the defaults.
        val model = BundleCompat.getDialogModel(requireArguments()) as CommonDialogModel? ?: CommonDialogModel()
        // A null flag counts as cancelable, so back presses and outside taps close the dialog
        // unless the model says false.
        isCancelable = model.isCancelable ?: true
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(model.title)
            .setMessage(model.subTitle)
        // The icon is set only when the model has one.
        model.iconId?.let { builder.setIcon(it) }
        if (!model.positiveButtonLabel.isNullOrEmpty()) {
            builder.setPositiveButton(model.positiveButtonLabel) { _, _ -> listener?.onPositiveClick() }
        }
        if (!model.negativeButtonLabel.isNullOrEmpty()) {
            builder.setNegativeButton(model.negativeButtonLabel) { _, _ -> listener?.onNegativeClick() }
        }
        // Builds the dialog from whatever the builder holds, so with neither label set the dialog
        // has no buttons.
        return builder.create()
    }
}
