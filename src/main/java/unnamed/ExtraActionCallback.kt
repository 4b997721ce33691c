package unnamed

import com.evneren.star4d.R
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The deposit screen's QR and info steps; kind picks the target.
 */
class ExtraActionCallback(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The info text in the common dialog.
            12 -> {
                val activity = target as DepositActivity
                val text = value as String
                ViewUtils2.showDialog(
                    activity.supportFragmentManager,
                    CommonDialogModel(activity.getString(R.string.deposit), text, activity.getString(R.string.ok), "", null, true),
                    null
                )
            }
            // The eye icon shows the selected bank's QR code, or hides it again.
            13 -> (target as DepositViewModel2).toggleQrCode()
        }
    }
}
