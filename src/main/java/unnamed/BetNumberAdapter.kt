/*
 * Shows a list of bet rows with swipe-to-reveal edit and remove actions. ViewBinderHelper tracks
 * which rows are swiped open, keyed by each row's number. setSelectedIndex locks one row against
 * swiping and rebinds every row. Each bind resets the recycled views and then fills in the
 * amounts, the A total and the bet type. Clicks go to the BetNumberListener given to the
 * constructor.
 */
package unnamed

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.evneren.star4d.R
import com.evneren.star4d.server.response.RoundData

class BetNumberAdapter(val listener: BetNumberListener) :
    ItemModel<RoundData>() {

    val viewBinderHelper = ViewBinderHelper()

    /** The row being edited; it cannot be swiped open. */
    var lockedPosition: Int = -1

    /**
     * Rebinding every row is needed because both the newly locked row and the row that was locked
     * before must update their drag lock. The default of -1 leaves every row draggable.
     */
    fun setSelectedIndex(index: Int) {
        lockedPosition = index
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val actualHolder = (holder as BetNumberViewHolder)

        // Get the item
        val item = items[position]

        // The open or closed state is keyed by the row's number, so it follows the data rather
        // than the recycled view. With setOpenOnlyOne(true), opening one row closes any other open
        // row.
        viewBinderHelper.bind(actualHolder.binding.swipeRevealLayout, item?.number)

        viewBinderHelper.setOpenOnlyOne(true)

        val binding = actualHolder.binding
        // The color depends on whether the row's position is even, so neighbouring rows alternate
        // between the two card colors.
        binding.rootLayout.setBackgroundColor(
            actualHolder.colorProvider().getColor(
                R.color.color_revamp_surface_card,
                actualHolder.bindingAdapterPosition % 2 == 0,
                R.color.color_revamp_surface_card_alt
            )
        )
        // Swiping is disabled on the locked row
        binding.swipeRevealLayout.setLockDrag(actualHolder.bindingAdapterPosition == lockedPosition)

        binding.numberTextView.text = item?.number.orDefault("-")
        binding.bigAmountTextView.text = item?.betType?.big.formatAmount()
        binding.smallAmountTextView.text = item?.betType?.small.formatAmount()

        val aData = item?.betType?.a
        // Recycled views may keep the underline and click listener from an earlier item, so both
        // are cleared before the A total is worked out.
        binding.aTotalAmountTotalTextView.paintFlags =
            binding.aTotalAmountTotalTextView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        binding.aTotalAmountTotalTextView.setOnClickListener(null)
        binding.aTotalAmountTotalTextView.isClickable = false
        binding.aTotalAmountTotalTextView.text = if (aData != null) {
            // Sum of all A bet amounts
            var total = 0.0
            for (amount in listOf(aData.a1, aData.a2, aData.a3, aData.a4, aData.a5, aData.a6, aData.abc)) {
                if (!amount.isNullOrEmpty()) {
                    total += amount.toDouble()
                }
            }
            val aTotalView = binding.aTotalAmountTotalTextView
            aTotalView.setTextColor(
                actualHolder.colorProvider().getColor(
                    R.color.color_text_primary,
                    total == 0.0,
                    R.color.color_revamp_gold_base
                )
            )
            // Only a non-zero total is underlined and clickable. The flag and listener from an
            // earlier binding are cleared above before this check.
            if (total != 0.0) {
                aTotalView.paintFlags = aTotalView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setSafeOnClickListener(aTotalView, null, { listener.onATotalAmountClick(actualHolder) }, 3)
                total.toString().formatAmount()
            } else {
                "-"
            }
        } else {
            "-"
        }

        val context = binding.root.context
        // The first matching flag wins, in the order box, ibox, rv. If no flag is set, the empty
        // string becomes "-".
        binding.typeTextView.text = when {
            item?.box == true -> context.getString(R.string.box)
            item?.ibox == true -> context.getString(R.string.ibox)
            item?.rv == true -> context.getString(R.string.rv)
            else -> ""
        }.orDefault("-")

        // The listener gets both the binding and the holder, so it can read the row's current
        // position and views.
        setSafeOnClickListener(binding.editLayout, null, { listener.onEditClick(binding, actualHolder) }, 3)
        setSafeOnClickListener(binding.removeLayout, null, { listener.onRemoveClick(binding, actualHolder) }, 3)
    }

    /**
     * There is only one view type, so every row is inflated from the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemBetNumberBinding.inflate(inflater, parent, false)

        return BetNumberViewHolder(binding)
    }

    /**
     * This and saveStates pass the swipe-open state to and from a Bundle, so open rows can survive
     * a state save and restore.
     */
    fun restoreStates(savedViewState: Bundle?) {
        viewBinderHelper.restoreStates(savedViewState)
    }
    fun saveStates(outState: Bundle?) {
        viewBinderHelper.saveStates(outState)
    }

    // An empty amount shows as "-", any other as a formatted amount.
    private fun String?.formatAmount(): String = if (isNullOrEmpty()) "-" else toAmountFormat()

    /**
     * This returns the fallback when the string is null or empty, otherwise the string itself.
     */
    private fun String?.orDefault(default: String): String = if (isNullOrEmpty()) default else this

    // A click listener that lets one click through per 500 ms; the mask stands for the default
    // arguments of the call sites and changes nothing.
    private fun setSafeOnClickListener(view: View, owner: DisposeBag?, action: () -> Unit, mask: Int) {
        view.throttleClick(owner) { action() }
    }

    /**
     * replaceItems swaps in the whole list instead of adding to it.
     */
    fun updateItems(list: ArrayList<RoundData>) = replaceItems(list)
}
