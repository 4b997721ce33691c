package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import android.content.Intent
import com.evneren.star4d.R
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The balance is too low for the bet-one rounds (6): a prompt offers a deposit.
 */
class ConfirmObserver(private val activity: BetOneActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        ViewUtils2.showCommonDialog(
            activity.supportFragmentManager,
            CommonDialogModel(
                activity.getString(R.string.insufficient_balance),
                activity.getString(R.string.balance_insufficient_description),
                activity.getString(R.string.deposit),
                activity.getString(R.string.cancel),
                R.drawable.ic_insufficent_balance_gradient_24dp,
                true
            ),
            object : ImageLoadListener {
                override fun onPositiveClick() {
                    activity.startActivity(Intent(activity, DepositActivity::class.java))
                }

                override fun onNegativeClick() {
                    // Dismissing the prompt leaves the rounds as they are.
                }
            }
        )
    }
}
