package unnamed

import android.content.Intent
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.module.bet.ui.activity.BetThreeActivity
import com.evneren.star4d.module.bet.ui.activity.BetTwoActivity
import io.reactivex.rxjava3.functions.Consumer

/** Opens the bet screen of the tapped home menu entry. */
class ScreenFieldConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        val fragment = target as HomeFragment
        val screen = when (value as HomeMenuType) {
            HomeMenuType.BET_2 -> BetTwoActivity::class.java
            HomeMenuType.BET_3 -> BetThreeActivity::class.java
            else -> BetOneActivity::class.java
        }
        fragment.startActivity(Intent(fragment.requireContext(), screen))
    }
}
