/*
 * For kind 1 the value must be an ArrayList. One provider or none hides providerView with GONE, so
 * it takes no space; two or more show it. Any other kind needs an Int position.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import android.view.View
import io.reactivex.rxjava3.functions.Consumer

/**
 * The providers of the bet-one screen (1): their picker is offered when there is a choice; a provider tab to show (0) is scrolled to.
 */
class ProviderListObserver(private val activity: BetOneActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            1 -> activity.binding.providerView.visibility =
                if ((value as ArrayList<*>).size > 1) View.VISIBLE else View.GONE
            else -> activity.binding.providerTabRecyclerView.scrollToPosition(value as Int)
        }
    }
}
