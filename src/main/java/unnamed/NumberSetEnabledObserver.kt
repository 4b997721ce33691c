/*
 * Walks the slots of numberSetParentLayout by index and pairs each slot with the digit at the same
 * index of the number.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import android.view.View
import com.evneren.star4d.R
import com.evneren.star4d.common.view.CustomGlassCircleLayout
import com.evneren.star4d.module.bet.model.NumberSetModel
import com.google.android.material.textview.MaterialTextView
import io.reactivex.rxjava3.functions.Consumer

/**
 * The bet-one number as keyed in: one digit a slot, the next slot ringed.
 */
class NumberSetEnabledObserver(private val kind: Int, private val binding: BetOneBinding, private val activity: BetOneActivity) : Consumer<Any> {
    override fun accept(value: Any) {
        val model = value as NumberSetModel
        // A null number counts as empty: every slot shows the placeholder, and the first slot is
        // ringed.
        val number = model.currentNumber ?: ""
        val layout = binding.numberSetParentLayout
        for (i in 0 until layout.childCount) {
            val slot = layout.getChildAt(i)
            val digit = number.getOrNull(i)
            // Example: "12" in four slots shows 1 and 2 and rings slot 2; slots 2 and 3 stay at
            // "0" with the line visible. A full number rings no slot.
            slot.findViewById<CustomGlassCircleLayout>(R.id.numberLayout)?.setRingActive(i == number.length)
            slot.findViewById<MaterialTextView>(R.id.numberTextView)?.apply {
                text = digit?.toString() ?: "0"
                setTextColor(activity.resourceProvider.getColor(R.color.color_text_primary, digit != null, R.color.color_revamp_text_tertiary))
            }
            // The line shows only under slots that have no digit yet; a slot missing any of these
            // views skips that step.
            slot.findViewById<View>(R.id.lineView)?.visibility = if (digit == null) View.VISIBLE else View.INVISIBLE
        }
    }
}
