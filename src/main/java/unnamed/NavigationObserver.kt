package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import android.content.Intent
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.common.activity.SpinnerPickerActivity
import com.evneren.star4d.module.bet.ui.activity.HowToBetActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Where the bet-one screen goes (4): a date picker, back, or the guide.
 */
class NavigationObserver(private val activity: BetOneActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (value) {
            is SpinnerModel -> activity.startActivity(
                Intent(activity, SpinnerPickerActivity::class.java).putExtra("OBJECT", value)
            )
            BetOneViewModel.NAV_GUIDE -> activity.startActivity(Intent(activity, HowToBetActivity::class.java))
            else -> activity.finish()
        }
    }
}
