package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.evneren.star4d.server.response.BonusCommission
import com.google.android.material.textview.MaterialTextView

/**
 * The bonus-commission rows of the draw list (item_history's four labels): the transaction and its
 * amount above, its date and status below. While the next page loads a footer row follows them.
 */
class EditableItemModel : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<BonusCommission>()
    private var loadingMore = false

    /** The position of the row tapped. */
    val itemClick = EventSubject<Int>()

    fun setData(list: ArrayList<BonusCommission>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: ArrayList<BonusCommission>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setLoadingMore(loading: Boolean) {
        if (loadingMore == loading) return
        loadingMore = loading
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size + if (loadingMore) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position >= items.size) FOOTER else ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == FOOTER) return ViewHolderFactory.create(parent)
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
        val row = holder as? HistoryViewHolder ?: return
        val item = items[position]
        row.binding.topLeftLabel.text = item.transactionType ?: item.transactionId ?: ""
        row.binding.topRightLabel.text = item.amount?.let { AmountFormatter.format(item.currency, 0, it) } ?: ""
        row.binding.bottomLeftLabel.text = item.createdAt ?: ""
        row.binding.bottomRightLabel.text = item.status ?: ""
        row.itemView.setOnClickListener { itemClick.emit(holder.bindingAdapterPosition) }
    }

    /** Whether the loading footer shows (the next page is loading). */
    var isSelected: Boolean
        get() = loadingMore
        set(value) = setLoadingMore(value)

    companion object {
        const val ROW = 0
        const val FOOTER = 1
    }
    @Suppress("UNCHECKED_CAST") fun setItems(list: ArrayList<*>) = setData(list as ArrayList<BonusCommission>)
}
