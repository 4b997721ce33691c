package unnamed

import android.content.Intent
import com.evneren.star4d.module.wallet.ui.activity.HistoryActivity
import io.reactivex.rxjava3.functions.Consumer

/** Opens the order history from the home menu. */
class ScreenResultConsumer(@JvmField val fragment: HomeFragment, @JvmField val kind: Int) : Consumer<Unit> {
    override fun accept(value: Unit) {
        val intent = Intent(fragment.requireContext(), HistoryActivity::class.java)
        intent.putExtra("OPEN_TYPE", "HISTORY_ORDER")
        fragment.startActivity(intent)
    }
}
