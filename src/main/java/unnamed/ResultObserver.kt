/*
 * Opens BetOneConfirmationActivity from BetOneActivity, with the received rounds put under the
 * OBJECT extra.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import android.content.Intent
import com.evneren.star4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.evneren.star4d.server.body.CustomPlaceBetParam
import io.reactivex.rxjava3.functions.Consumer

/**
 * The bet-one rounds to confirm (3): the confirmation screen opens with them.
 */
class ResultObserver(private val activity: BetOneActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // A value that is not a CustomPlaceBetParam fails the cast before anything opens.
        activity.startActivity(
            Intent(activity, BetOneConfirmationActivity::class.java).putExtra("OBJECT", value as CustomPlaceBetParam)
        )
    }
}
