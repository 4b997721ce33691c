package unnamed

import android.content.Intent
import com.evneren.star4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import com.evneren.star4d.server.response.BetTwoData
import io.reactivex.rxjava3.functions.Consumer

/**
 * A placed bet-three order (6): its receipt opens.
 */
class ResultEventObserver(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            else -> {
                val activity = target as BetThreeActivity
                activity.startActivity(
                    Intent(activity, OrderDetailActivity::class.java).putExtra("OBJECT", value as BetTwoData)
                )
            }
        }
    }
}
