/*
 * Kind 3 toggles the bet button from a Boolean. Every other kind, not only 4, takes the else
 * branch and expects a BetOneActivity target and a Provider value.
 */
package unnamed

import android.view.View
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.R
import com.evneren.star4d.server.response.Provider
import io.reactivex.rxjava3.functions.Consumer

/**
 * A state of the bet-one screen, by kind: 3 whether bet can be tapped, 4 the chosen provider names the screen
 * (and the provider picker shows when there is a choice).
 */
class StateObserver(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            3 -> (target as BetOneBinding).betButton.isEnabled = value as Boolean
            else -> {
                val activity = target as BetOneActivity
                activity.binding.toolbarLayout.titleTextView.text =
                    (value as Provider).label ?: activity.getString(R.string.bet)
                // The provider picker is offered when the date has more than one provider (the list
                // is filled after it is emitted, so it is read here, once the choice is made).
                activity.binding.providerView.visibility =
                    if ((activity.viewmodel.providerList.o()?.size ?: 0) > 1) View.VISIBLE else View.GONE
            }
        }
    }
}
