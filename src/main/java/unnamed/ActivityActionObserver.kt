/*
 * Casts its target to ProfileActivity and acts by kind: 0 shows the value, cast to String, in the
 * common dialog with an OK label, and 1 closes the screen. Other kinds do nothing.
 */
package unnamed

import com.evneren.star4d.R
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.module.account.ui.activity.ProfileActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Profile screen events the screen acts on; kind picks the step.
 */
class ActivityActionObserver(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        val activity = target as ProfileActivity
        when (kind) {
            // A message in the common dialog.
            0 -> ViewUtils2.showDialog(
                activity.supportFragmentManager,
                CommonDialogModel("", value as String, activity.getString(R.string.ok), "", null, true),
                null
            )
            // Kind 1 ignores the value.
            1 -> activity.finish()
        }
    }
}
