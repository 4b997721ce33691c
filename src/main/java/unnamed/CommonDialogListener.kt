package unnamed

import android.content.Intent
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity

/**
 * The buttons of a common dialog. Kind 2: the insufficient-balance prompt of bet one, whose
 * positive button opens the deposit screen.
 */
class CommonDialogListener(private val target: Any, private val kind: Int) : ImageLoadListener {
    override fun onPositiveClick() {
        when (kind) {
            2 -> {
                val activity = target as BetOneActivity
                activity.startActivity(Intent(activity, DepositActivity::class.java))
            }
        }
    }

    override fun onNegativeClick() {
        // Dismissing the prompt leaves the screen as it is.
    }
}
