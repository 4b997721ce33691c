package unnamed

import androidx.viewbinding.ViewBindings as ViewLookup

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.evneren.star4d.R
import com.evneren.star4d.common.view.CustomGlassCircleLayout
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.google.android.material.textview.MaterialTextView

/**
 * Handles two kinds of value, picked by kind: 0 takes a BetNumberType and marks it as the selected
 * field; any other kind takes an Int count and rebuilds the number set views and visible rows for
 * it.
 */
class BetNumberListener(
    private val binding: BetOneBinding,
    private val activity: BetOneActivity,
    private val kind: Int
) : ValueConsumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                val type = value as BetNumberType
                with(binding) {
                    // Focus the field that belongs to the selected type
                    when (type.ordinal) {
                        0 -> bigInput.requestFocus()
                        1 -> bigButton.requestFocus()
                        2 -> smallButton.requestFocus()
                        3 -> a1Button.requestFocus()
                        4 -> a2Button.requestFocus()
                        5 -> a3Button.requestFocus()
                        6 -> a4Button.requestFocus()
                        7 -> a5Button.requestFocus()
                        8 -> a6Button.requestFocus()
                        9 -> abcButton.requestFocus()
                        else -> {}
                    }
                    // Every button is set on each call, so the previous selection is cleared
                    // without tracking it.
                    bigButton.background = activity.drawableProvider().pickDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetNumberType.BIG, R.drawable.bg_revamp_bet_number_unselected)
                    smallButton.background = activity.drawableProvider().pickDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetNumberType.SMALL, R.drawable.bg_revamp_bet_number_unselected)
                    a1Button.background = activity.drawableProvider().pickDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetNumberType.A1, R.drawable.bg_revamp_bet_number_unselected)
                    a2Button.background = activity.drawableProvider().pickDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetNumberType.A2, R.drawable.bg_revamp_bet_number_unselected)
                    a3Button.background = activity.drawableProvider().pickDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetNumberType.A3, R.drawable.bg_revamp_bet_number_unselected)
                    a4Button.background = activity.drawableProvider().pickDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetNumberType.A4, R.drawable.bg_revamp_bet_number_unselected)
                    a5Button.background = activity.drawableProvider().pickDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetNumberType.A5, R.drawable.bg_revamp_bet_number_unselected)
                    a6Button.background = activity.drawableProvider().pickDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetNumberType.A6, R.drawable.bg_revamp_bet_number_unselected)
                    abcButton.background = activity.drawableProvider().pickDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetNumberType.ABC, R.drawable.bg_revamp_bet_number_unselected)
                    mapOf(
                        bigLabel    to BetNumberType.BIG,
                        smallLabel  to BetNumberType.SMALL,
                        a1Label     to BetNumberType.A1,
                        a2Label     to BetNumberType.A2,
                        a3Label     to BetNumberType.A3,
                        a4Label     to BetNumberType.A4,
                        a5Label     to BetNumberType.A5,
                        a6Label     to BetNumberType.A6,
                        abcLabel    to BetNumberType.ABC
                    ).forEach { (label, t) ->
                        label.setTextColor(activity.drawableProvider().pickColor(R.color.ds_text_gold, type == t, R.color.ds_text_tertiary))
                    }

                    with(binding.buttons) {
                        // Exactly one of the two buttons is enabled at a time.
                        numberSetButton.isEnabled = (type == BetNumberType.NUMBER_SET)
                        otherButton.isEnabled = (type != BetNumberType.NUMBER_SET)
                    }
                }
            }
            else -> {
                val count = value as Int
                // Clears old items first so that repeated counts do not pile up views.
                binding.numberSetContainer.removeAllViews()
                // A count of 0 or less adds no items.
                for (position in 1..count) {
                    val view = LayoutInflater
                        .from(activity.themedContext)
                        .inflate(R.layout.item_number_set, null, false)
                    // Checks that each inflated item has its child views. The first one missing is
                    // reported, and the method stops with earlier items already added.
                    val missingId = when {
                        ViewLookup.findChildViewById(view, R.id.lineView) == null -> R.id.lineView
                        (ViewLookup.findChildViewById(view, R.id.numberLayout) as CustomGlassCircleLayout?) == null -> R.id.numberLayout
                        (ViewLookup.findChildViewById(view, R.id.numberTextView) as MaterialTextView?) == null -> R.id.numberTextView
                        else -> null
                    }
                    if (missingId != null) {
                        ErrorHelper.raiseNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
                        return
                    }
                    val root = view as LinearLayout
                    root.setPadding(8, 8, 8, 8)
                    // Items are cleared from this listener's binding but added through the
                    // activity's binding. Both must refer to the same container, or items will
                    // pile up.
                    activity.binding.numberSetContainer.addView(root)
                }
                // Called after all items are added, so the reset sees the full count.
                activity.resetNumberLayouts(count)
                with(activity.binding) {
                    val digitViews = arrayOf(digitRow1, digitRow2, digitRow3, digitRow4, digitRow5)

                    // Counts 2, 3, 4 and 5 or 6 each have a fixed row layout. Any other count
                    // shows every row and switches the labels to their 3D text.
                    when (count) {
                        2 -> {
                            rowA.visibility = View.GONE
                            rowB.visibility = View.GONE
                            rowTop.visibility = View.GONE
                            rowC.visibility = View.GONE
                            rowD.visibility = View.GONE
                            rowE.visibility = View.GONE
                            rowH.visibility = View.GONE
                            // show is given possibly null digit views here, while the 5 and 6
                            // branch uses ?. on them.
                            listOf(*digitViews).forEach { ViewHelper.show(it) }
                        }
                        3 -> {
                            rowA.visibility = View.VISIBLE
                            rowB.visibility = View.VISIBLE
                            rowTop.visibility = View.VISIBLE
                            rowC.visibility = View.GONE
                            rowD.visibility = View.GONE
                            rowH.visibility = View.VISIBLE
                            rowE.visibility = View.GONE
                            a6Group.visibility = View.GONE
                            // Only count 3 and the other-count branch set these labels. Counts 2,
                            // 4, 5 and 6 keep whatever text an earlier call left.
                            a6Label.text = activity.getString(R.string.a)
                            abcLabel.text = activity.getString(R.string.abc)
                            listOf(*digitViews).forEach { ViewHelper.show(it) }
                        }
                        4 -> {
                            // rowF and rowG are not touched for counts 2 and 3, so they keep their
                            // last visibility.
                            rowH.visibility = View.GONE
                            listOf(
                                rowA, rowB, rowTop, rowC, rowD, rowE, rowF, rowG,
                                digitRow1, digitRow2, digitRow3, digitRow4, digitRow5
                            ).forEach { ViewHelper.show(it) }
                        }
                        5, 6 -> {
                            rowA.visibility = View.VISIBLE
                            rowB.visibility = View.GONE
                            rowTop.visibility = View.GONE
                            rowC.visibility = View.GONE
                            rowD.visibility = View.GONE
                            rowE.visibility = View.VISIBLE
                            rowH.visibility = View.GONE
                            rowF.visibility = View.VISIBLE
                            rowG.visibility = View.GONE
                            listOf(*digitViews).forEach { it?.visibility = View.GONE }
                        }
                        else -> {
                            listOf(
                                rowA, rowB, rowTop, rowC, rowD, rowE, rowF, rowG, rowH,
                                a6Label, abcLabel,
                                digitRow1, digitRow2, digitRow3, digitRow4, digitRow5
                            ).forEach { ViewHelper.show(it) }
                            a6Label.text = activity.getString(R.string.a_3d)
                            abcLabel.text = activity.getString(R.string.abc_3d)
                        }
                    }
                }
            }
        }
    }
}
