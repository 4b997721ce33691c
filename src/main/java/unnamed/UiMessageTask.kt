/*
 * A Runnable that looks up the message id through the activity and hands showDialog a model with
 * an empty title, the OK label and no listener.
 */
package unnamed

import com.evneren.star4d.R
import com.evneren.star4d.common.model.CommonDialogModel

/** The screen's error message (a string resource) in the common dialog with one OK button; run on the UI thread. */
class UiMessageTask(val activity: BaseActivity, val messageId: Int) : Runnable {
    override fun run() {
        // A finishing activity gets no dialog.
        if (activity.isFinishing) return
        ViewUtils2.showDialog(
            activity.supportFragmentManager,
            CommonDialogModel("", activity.getString(messageId), activity.getString(R.string.ok), "", null, true),
            null,
        )
    }
}
