/*
 * Extends ItemModel with a paging footer: a null entry at the end of items marks the loading row,
 * getItemViewType maps it to footerViewType, and onCreateViewHolder then builds the footer holder
 * instead of a history row. setData replaces the list and addData appends a page. isSelected and
 * setLoadingMore read and write the same footer state, so the property checks items rather than
 * storing a flag.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.evneren.star4d.server.response.BonusCommission
import com.google.android.material.textview.MaterialTextView

/**
 * The bonus-commission rows of the draw list and of the turnover bonus tab (item_history's four
 * labels): the transaction and its amount above, its date and status below. While the next page
 * loads an empty last row shows the loading footer.
 */
class EditableItemModel : ItemModel<BonusCommission?>() {

    /**
     * Copies into a list of nullable elements because the base adapter holds BonusCommission?.
     */
    fun setData(list: ArrayList<BonusCommission>) = replaceItems(ArrayList<BonusCommission?>(list))

    fun addData(list: ArrayList<BonusCommission>) = addItems(ArrayList<BonusCommission?>(list))

    fun setLoadingMore(loading: Boolean) {
        // Returning when the state already matches keeps a second null from being added, which a
        // single remove(null) would not take away.
        if (isSelected == loading) return
        if (loading) items.add(null) else items.remove(null)
        // The whole list is redrawn because the footer row appears or disappears at the end.
        notifyDataSetChanged()
    }

    /** Whether the loading footer shows (the next page is loading). */
    var isSelected: Boolean
        get() = items.contains(null)
        set(value) = setLoadingMore(value)

    /**
     * Every row with data shares type 0.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] == null) footerViewType else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == footerViewType) return ViewHolderFactory.create(parent)
        // Inflated unattached so RecyclerView adds the row itself; each of the four labels is
        // looked up by id, and !! throws if one is missing.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        return HistoryViewHolder(
            ItemHistoryBinding(
                view as android.widget.LinearLayout,
                view.findViewById<MaterialTextView>(R.id.bottomLeftLabelTextView)!!,
                view.findViewById<MaterialTextView>(R.id.bottomRightLabelTextView)!!,
                view.findViewById<MaterialTextView>(R.id.topLeftLabelTextView)!!,
                view.findViewById<MaterialTextView>(R.id.topRightLabelTextView)!!
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val row = holder as? HistoryViewHolder ?: return
        // A null item is the footer and gets no text.
        val item = items[position] ?: return
        row.binding.topLeftLabel.text = item.transactionType ?: item.transactionId ?: ""
        // No amount leaves the label blank; otherwise AmountFormatter formats it with the row's
        // currency.
        row.binding.topRightLabel.text = item.amount?.let { AmountFormatter.format(item.currency, 0, it) } ?: ""
        row.binding.bottomLeftLabel.text = item.createdAt ?: ""
        row.binding.bottomRightLabel.text = item.status ?: ""
    }

    fun setItems(list: ArrayList<*>) = updateList(list)
}
