/*
 * Shows a single-choice list of affiliate groups built from the parcelled model. The model is
 * first handed to the view model, so the selection and change calls act on that member. Picking a
 * row only records its index. The confirm button, wired after the dialog shows, calls changeGroup.
 * The groupChanged subscription dismisses the dialog and is disposed in onDestroy.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.evneren.star4d.R
import com.evneren.star4d.module.rebate.model.AffiliateGroupModel
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Moves a member to another affiliate group: the member and the groups offered come as "OBJECT"
 * (AffiliateGroupModel); the group picked is sent on confirm, and the dialog closes once the
 * change is made.
 */
class ConfirmDialogFragment : DialogFragment() {

    /**
     * The Koin view model is scoped to this fragment.
     */
    private val viewModel: AffiliateViewModel by viewModel()
    private var changed: Disposable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no arguments, or no parcelable under "OBJECT", the model is null. The dialog then
        // shows an empty list under the fallback title.
        val model = arguments?.let { BundleCompat.getParcelable(it, "OBJECT", AffiliateGroupModel::class.java) }
        model?.let { viewModel.affiliateGroupSubject.emit(it) }
        // A null group or name becomes an empty row label, so the rows stay aligned with the
        // model's indexes.
        val names = model?.arrayList.orEmpty().map { it?.name.orEmpty() }.toTypedArray()
        // The member's current group is preselected. With no match the index is -1, which leaves
        // no row checked.
        val current = model?.arrayList.orEmpty().indexOfFirst { it?.name == model?.groupName }
        // Subscribed before the dialog is built, so a change reported at any time closes it;
        // dismissAllowingStateLoss still works after state is saved.
        changed = viewModel.groupChanged.subscribe { dismissAllowingStateLoss() }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(model?.username ?: getString(R.string.affiliate_group))
            .setSingleChoiceItems(names, current) { _, which -> viewModel.onGroupSelected(which) }
            .setPositiveButton(R.string.confirm, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // The confirm button sends the change and keeps the dialog open until it is made.
        dialog.setOnShowListener {
            // Replacing the click listener after show stops the default auto-dismiss, so only
            // groupChanged closes the dialog on confirm.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { viewModel.changeGroup() }
        }
        return dialog
    }

    override fun onDestroy() {
        // Disposed before the super call, so no dismiss is triggered once the fragment is being
        // destroyed.
        changed?.dispose()
        super.onDestroy()
    }
}
