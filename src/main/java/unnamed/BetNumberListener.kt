/*
 * Routes a number list's row taps and values sent to accept into the bet-one screens. For a tap,
 * the owner's type picks the target: a bet-one or confirmation activity gets the row's position,
 * and any other owner gets nothing. For accept, the kind fixed at construction picks the branch.
 * One branch restyles the field selection and the keypad. The other rebuilds the number-set views
 * and row visibility. Every value first reads the screen binding and treats the owner as the
 * bet-one screen, so accept needs the primary constructor.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import io.reactivex.rxjava3.functions.Consumer

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

import com.evneren.star4d.R
import com.evneren.star4d.common.view.CustomGlassCircleLayout
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.module.bet.ui.activity.BetOneConfirmationActivity
import com.google.android.material.textview.MaterialTextView

/**
 * Handles two kinds of value, picked by kind: 0 takes a BetInputType and marks it as the selected
 * field; any other kind takes an Int count and rebuilds the number set views and visible rows for
 * it.
 */
class BetNumberListener(
    private val screenBinding: BetOneBinding?,
    private val owner: BaseActivity,
    private val kind: Int
) : Consumer<Any> {

    /**
     * The listener of a list of keyed-in numbers: a row's edit, remove and A-total taps go to the
     * screen that shows the list, with the row's position (the confirmation asks before removing).
     */
    constructor(owner: BaseActivity) : this(null, owner, -1)

    /**
     * Closes the row's swipe layout before reporting. The position is read at tap time, so it
     * follows rows moved since binding. It is not range-checked, so an unbound holder reports
     * RecyclerView.NO_POSITION (-1).
     */
    fun onEditClick(binding: ItemBetNumberBinding, holder: RecyclerView.ViewHolder) {
        binding.swipeRevealLayout.close(true)
        when (owner) {
            is BetOneActivity -> owner.numberSelectSubject.emit(holder.bindingAdapterPosition)
            is BetOneConfirmationActivity -> owner.indexSelectedSubject.emit(holder.bindingAdapterPosition)
        }
    }

    /**
     * Closes the swipe layout as an edit does. On the confirmation screen, a new kind-3 dispatcher
     * is built for each tap and given the position directly, not through a subject.
     */
    fun onRemoveClick(binding: ItemBetNumberBinding, holder: RecyclerView.ViewHolder) {
        binding.swipeRevealLayout.close(true)
        when (owner) {
            is BetOneActivity -> owner.selectSubject.emit(holder.bindingAdapterPosition)
            is BetOneConfirmationActivity -> ActionDispatcher2(owner, 3).accept(holder.bindingAdapterPosition)
        }
    }

    /**
     * Unlike edit and remove, this leaves the swipe layout as it is.
     */
    fun onATotalAmountClick(holder: RecyclerView.ViewHolder) {
        when (owner) {
            is BetOneActivity -> owner.amountSubject.emit(holder.bindingAdapterPosition)
            is BetOneConfirmationActivity -> owner.indexAddedSubject.emit(holder.bindingAdapterPosition)
        }
    }

    /**
     * The cast and the non-null assertion run before kind is checked. So a listener built with the
     * one-argument constructor, or owned by another activity, throws on its first value.
     */
    override fun accept(value: Any) {
        val activity = owner as BetOneActivity
        val binding = screenBinding!!
        when (kind) {
            0 -> {
                // Throws ClassCastException if a kind-0 listener receives anything other than a
                // BetInputType.
                val type = value as BetInputType
                with(binding) {
                    // Focus the field that belongs to the selected type
                    when (type.ordinal) {
                        // Relies on the enum's declaration order, which matches the equality
                        // checks below. Ordinal 0 is the number-set field, and 1 to 9 are big,
                        // small, A1 to A6 and ABC. An ordinal past 9 moves no focus.
                        0 -> numberSetCardView.requestFocus()
                        1 -> bigLinearLayout.requestFocus()
                        2 -> smallLinearLayout.requestFocus()
                        3 -> a1LinearLayout.requestFocus()
                        4 -> a2LinearLayout.requestFocus()
                        5 -> a3LinearLayout.requestFocus()
                        6 -> a4LinearLayout.requestFocus()
                        7 -> a5LinearLayout.requestFocus()
                        8 -> a6CardView.requestFocus()
                        9 -> a6AbcLinearLayout.requestFocus()
                        else -> {}
                    }
                    // Each of the nine amount fields gets a flag that is true only for the chosen
                    // type, so at most one flag is true. The number-set card is not restyled here,
                    // so choosing NUMBER_SET leaves every flag false.
                    bigLinearLayout.background = activity.resourceProvider.getDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetInputType.BIG, R.drawable.bg_revamp_bet_number_unselected)
                    smallLinearLayout.background = activity.resourceProvider.getDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetInputType.SMALL, R.drawable.bg_revamp_bet_number_unselected)
                    a1LinearLayout.background = activity.resourceProvider.getDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetInputType.A1, R.drawable.bg_revamp_bet_number_unselected)
                    a2LinearLayout.background = activity.resourceProvider.getDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetInputType.A2, R.drawable.bg_revamp_bet_number_unselected)
                    a3LinearLayout.background = activity.resourceProvider.getDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetInputType.A3, R.drawable.bg_revamp_bet_number_unselected)
                    a4LinearLayout.background = activity.resourceProvider.getDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetInputType.A4, R.drawable.bg_revamp_bet_number_unselected)
                    a5LinearLayout.background = activity.resourceProvider.getDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetInputType.A5, R.drawable.bg_revamp_bet_number_unselected)
                    a6CardView.background = activity.resourceProvider.getDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetInputType.A6, R.drawable.bg_revamp_bet_number_unselected)
                    a6AbcLinearLayout.background = activity.resourceProvider.getDrawable(R.drawable.bg_revamp_bet_number_selected, type == BetInputType.ABC, R.drawable.bg_revamp_bet_number_unselected)
                    // Pairs each label with its field's type, so only the chosen type's label
                    // passes a true flag to the color lookup, mirroring the backgrounds.
                    mapOf(
                        bigLabelTextView    to BetInputType.BIG,
                        smallLabelTextView  to BetInputType.SMALL,
                        a1LabelTextView     to BetInputType.A1,
                        a2LabelTextView     to BetInputType.A2,
                        a3LabelTextView     to BetInputType.A3,
                        a4LabelTextView     to BetInputType.A4,
                        a5LabelTextView     to BetInputType.A5,
                        a6LabelTextView     to BetInputType.A6,
                        abcLabelTextView    to BetInputType.ABC
                    ).forEach { (label, t) ->
                        label.setTextColor(activity.resourceProvider.getColor(R.color.ds_text_gold, type == t, R.color.ds_text_tertiary))
                    }

                    // Roll is enabled only while the number set is chosen, and plus only while an
                    // amount field is. After any kind-0 value, exactly one of the two keys is
                    // enabled.
                    with(binding.betOneKeyboardLayout) {
                        keypadRollLayout.isEnabled = (type == BetInputType.NUMBER_SET)
                        keypadPlus.isEnabled = (type != BetInputType.NUMBER_SET)
                    }
                }
            }
            else -> {
                // The count sets how many item views are built and which rows show. A count of 0
                // or less builds none and falls to the else layout.
                val count = value as Int
                binding.numberSetParentLayout.removeAllViews()
                for (position in 1..count) {
                    val view = LayoutInflater
                        .from(activity)
                        .inflate(R.layout.item_number_set, null, false)
                    val missingId = when {
                        ViewBindings.findChildViewById<View>(view, R.id.lineView) == null -> R.id.lineView
                        (ViewBindings.findChildViewById<View>(view, R.id.numberLayout) as CustomGlassCircleLayout?) == null -> R.id.numberLayout
                        (ViewBindings.findChildViewById<View>(view, R.id.numberTextView) as MaterialTextView?) == null -> R.id.numberTextView
                        else -> null
                    }
                    // On a missing child, it logs the name and leaves accept at once. Views added
                    // for earlier positions stay, and resetNumberSlots and the visibility changes
                    // are skipped.
                    if (missingId != null) {
                        Logger.e("Missing required view with ID: " + view.resources.getResourceName(missingId))
                        return
                    }
                    val root = view as LinearLayout
                    // Padding is in pixels, so the gap varies with screen density.
                    root.setPadding(8, 8, 8, 8)
                    activity.binding.numberSetParentLayout.addView(root)
                }
                activity.resetNumberSlots(count)
                with(activity.binding) {
                    // The rows of the amount grid by their place in the bet-one layout: big and
                    // small on top, A1 to A5, the option cards, and the A6/ABC row.
                    val rowTop = bigSmallLinearLayout
                    val rowA = a1LinearLayout
                    val rowB = a2LinearLayout
                    val rowC = a3LinearLayout
                    val rowD = a4LinearLayout
                    val rowE = a5LinearLayout
                    val rowF = rvCardView
                    val rowG = a6CardView
                    val rowH = a6AbcLinearLayout
                    // a6Group is the same view as rowG, so hiding it for count 3 hides that row.
                    val a6Group = a6CardView
                    val a6Label = a6LabelTextView
                    val abcLabel = abcLabelTextView
                    // The entries are treated as possibly null, hence the safe calls below.
                    val digitViews = arrayOf(boxCardView, boxDividerView, iBoxCardView, iboxDividerView)

                    // Each case sets only the rows it names, and the others keep what an earlier
                    // count gave them. For example, count 2 after count 4 leaves rowF and rowG
                    // visible.
                    when (count) {
                        2 -> {
                            rowA.visibility = View.GONE
                            rowB.visibility = View.GONE
                            rowTop.visibility = View.GONE
                            rowC.visibility = View.GONE
                            rowD.visibility = View.GONE
                            rowE.visibility = View.GONE
                            rowH.visibility = View.GONE
                            listOf(*digitViews).forEach { it?.visibility = View.VISIBLE }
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
                            // Only the else case restores the 3D label strings.
                            a6Label.text = activity.getString(R.string.a)
                            abcLabel.text = activity.getString(R.string.abc)
                            listOf(*digitViews).forEach { it?.visibility = View.VISIBLE }
                        }
                        // Count 4 leaves the label texts as they were.
                        4 -> {
                            rowH.visibility = View.GONE
                            listOf(
                                rowA, rowB, rowTop, rowC, rowD, rowE, rowF, rowG,
                                *digitViews
                            ).forEach { it?.visibility = View.VISIBLE }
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
                            // Any other count, such as 0, 1 or 7, lands here. This is the only
                            // branch that makes the two labels visible.
                            listOf(
                                rowA, rowB, rowTop, rowC, rowD, rowE, rowF, rowG, rowH,
                                a6Label, abcLabel,
                                *digitViews
                            ).forEach { it?.visibility = View.VISIBLE }
                            a6Label.text = activity.getString(R.string.a_3d)
                            abcLabel.text = activity.getString(R.string.abc_3d)
                        }
                    }
                }
            }
        }
    }
}
