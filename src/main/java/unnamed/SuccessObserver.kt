/*
 * Opens the order detail screen with the placed bet's BetCover as its "OBJECT" extra. kind is not
 * read, and a value of any other type throws ClassCastException.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import android.content.Intent
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.star4d.server.response.BetCover
import io.reactivex.rxjava3.functions.Consumer

/**
 * A placed bet-one order (2): its receipt opens.
 */
class SuccessObserver(private val activity: BetOneActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        activity.startActivity(Intent(activity, OrderDetailActivity::class.java).putExtra("OBJECT", value as BetCover))
    }
}
