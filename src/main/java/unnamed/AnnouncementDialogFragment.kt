/*
 * Shows announcements in a dialog backed by AnnouncementViewModel. The view model's doneEvent is
 * watched once the view exists. When the player cancels the dialog, true is sent to the view model
 * through CallbackDispatcher kind 18.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The announcements in a dialog, one page each; the numbered tab adapter follows the page shown.
 * The list is set by ActionDispatcher5 kind 15. Closing it is the player's choice not to see it
 * again today (CallbackDispatcher 18).
 */
class AnnouncementDialogFragment : BaseDialogFragment() {

    /**
     * Starts out holding a tab adapter, so the page callback finds one from the first page change.
     */
    val announcementAdapter = ValueSubject(AnnouncementTabAdapter())
    val pageChangeCallback = ValueSubject<ViewPager2.OnPageChangeCallback>()

    val viewModel: AnnouncementViewModel by viewModel()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        // The binding is inflated unattached; attaching it is left to the dialog.
        return AnnouncementBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeTo(viewModel.doneEvent, CallbackDispatcher(this, 19))
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only a cancel, such as back or a tap outside, runs this; a dismiss from code does not
        // call onCancel.
        CallbackDispatcher(viewModel, 18).accept(true)
    }
}
