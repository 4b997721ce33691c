/*
 * Binds HistoryData entries to RecyclerView rows, with historyType choosing which fields fill a
 * row's four labels and how those labels are coloured. When selectable is set, the last position
 * gets footerViewType, and every other position uses type 0. Type 0 rows are built by looking up
 * the four text views by hand and are filled in onBindViewHolder. Any other type comes from
 * ViewHolderFactory, and the base class handles its binding. setItems replaces the whole list
 * through replaceItems.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.evneren.star4d.server.response.HistoryData
import com.google.android.material.textview.MaterialTextView
import java.util.Locale

class MemberItemModel(val historyType: String) :
    ItemModel<HistoryData>() {

    override fun getItemViewType(position: Int): Int {
        // For example, with 5 items and selectable set, position 4 is the footer and positions 0
        // to 3 are type 0. If selectable is false, every position is type 0.
        return if (position == items.size - 1 && selectable) {
            footerViewType
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The base binding runs for every view type, and only type 0 rows are filled here.
        super.onBindViewHolder(holder, position)

        if (getItemViewType(position) == 0) {
            val viewHolder = holder as HistoryViewHolder
            // data may be null, and each label then falls back to "-" or to null text.
            val data: HistoryData? = items[position]
            val binding = viewHolder.binding

            // Each known type chooses its own top labels, and any other value shows idLabel with
            // the status in upper case.
            when (historyType) {
                "hit" -> {
                    binding.topLeftLabel.text = data?.orderId ?: "-"
                    binding.topRightLabel.text = data?.hitNumber
                }

                "user-transfer" -> {
                    binding.topLeftLabel.text = data?.targetNumber ?: "-"
                    binding.topRightLabel.text = data?.type
                }

                "rebate" -> {
                    binding.topLeftLabel.text = data?.product ?: "-"
                    binding.topRightLabel.text =
                        data?.turnoverAmount?.let { AmountFormatter.format(null, 15, it) }.toString()
                }

                "wallet" -> {
                    binding.topLeftLabel.text = data?.transactionType ?: "-"
                    binding.bottomLeftLabel.text = data?.createdAt ?: "-"
                }

                "order" -> {
                    // For example, idLabel "A12" with productType "X" becomes "A12 (X)".
                    var idLabel = data?.idLabel
                    if (data != null) {
                        val productType = data.productType
                        if (productType != null) {
                            idLabel = "$idLabel ($productType)"
                        }
                    }
                    binding.topLeftLabel.text = idLabel
                    // Only a win is shown as status text for orders
                    binding.topRightLabel.text =
                        if (data?.status?.lowercase(Locale.ROOT) == "win") {
                            data!!.status!!.uppercase(Locale.ENGLISH)
                        } else {
                            ""
                        }
                }

                else -> {
                    binding.topLeftLabel.text = data?.idLabel ?: "-"
                    binding.topRightLabel.text = data?.status?.uppercase(Locale.ENGLISH)
                }
            }

            val status = data?.status
            binding.topRightLabel.setTextColor(
                if (historyType == "order" && status?.lowercase(Locale.ENGLISH) == "win") {
                    viewHolder.contextHolder().context.getColor(R.color.ds_status_success)
                } else {
                    when (status?.lowercase(Locale.ENGLISH)) {
                        "active", "approved", "win" -> viewHolder.contextHolder().context.getColor(R.color.ds_status_success)
                        "loss", "rejected", "removed" -> viewHolder.contextHolder().context.getColor(R.color.ds_status_error)
                        "pending" -> viewHolder.contextHolder().context.getColor(R.color.ds_status_warning)
                        else -> viewHolder.contextHolder().context.getColor(R.color.ds_text_primary)
                    }
                }
            )

            // wallet shows createdAt as it stands. Every other type formats timestamp, falls back
            // to createdAtTimestamp, and shows "-" when both are missing.
            binding.bottomLeftLabel.text = if (historyType == "wallet") data?.createdAt ?: "-" else {
                data?.timestamp?.let { AmountFormatter.formatDate(it, "yyyy-MM-dd HH:mm:ss") }
                    ?: data?.createdAtTimestamp?.let {
                        AmountFormatter.formatDate(
                            it,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                    }
                    ?: "-"
            }

            // The amount field depends on the type: hitAmountDouble for hit, apiBetAmount for
            // order, and amount otherwise.
            val amount = when (historyType) {
                "hit" -> data?.hitAmountDouble
                "order" -> data?.apiBetAmount
                else -> data?.amount
            }

            // A null amount leaves null after the safe call, and toString turns it into the text
            // "null".
            val converted = amount?.let { AmountFormatter.format(null, 15, it) }.toString()
            // Orders and entries without a status type get no sign
            val prefix = when {
                // Otherwise a statusType of 0 gives "-", any other non-negative value gives "+",
                // and a negative or missing value gives no sign. For example, statusType 1 shows
                // "+" followed by the formatted amount.
                historyType == "order" -> ""
                (data?.statusType?.toInt() ?: -1) > -1 -> if (data?.statusType?.toInt() == 0) "-" else "+"
                else -> ""
            }

            binding.bottomRightLabel.text = "$prefix$converted"
            val statusType = data?.statusType?.toInt()
            binding.bottomRightLabel.setTextColor(
                if (statusType != null && statusType >= 0) {
                    when {
                        statusType == 0 && historyType == "wallet" -> viewHolder.contextHolder().context.getColor(
                            R.color.ds_text_gold
                        )
                        statusType == 1 && historyType == "wallet" -> viewHolder.contextHolder().context.getColor(
                            R.color.ds_status_success
                        )
                        else -> viewHolder.contextHolder().context.getColor(R.color.ds_text_primary)
                    }
                } else {
                    viewHolder.contextHolder().context.getColor(R.color.ds_text_primary)
                }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == 0) {
            val view = ViewInflater.inflate(parent, R.layout.item_history, parent, false)
            // missingId always holds the view currently being looked up, so the exception names
            // the first one absent. For example, a layout without topLeftLabelTextView reports
            // that ID.
            var missingId = R.id.bottomLeftLabelTextView
            val bottomLeft = ViewBindings.findChildViewById(view, R.id.bottomLeftLabelTextView) as MaterialTextView?
            if (bottomLeft != null) {
                missingId = R.id.bottomRightLabelTextView
                val bottomRight = ViewBindings.findChildViewById(view, R.id.bottomRightLabelTextView) as MaterialTextView?
                if (bottomRight != null) {
                    missingId = R.id.topLeftLabelTextView
                    val topLeft = ViewBindings.findChildViewById(view, R.id.topLeftLabelTextView) as MaterialTextView?
                    if (topLeft != null) {
                        missingId = R.id.topRightLabelTextView
                        val topRight = ViewBindings.findChildViewById(view, R.id.topRightLabelTextView) as MaterialTextView?
                        if (topRight != null) {
                            // The root of item_history is cast to LinearLayout to serve as the
                            // binding's root.
                            val layout = view as LinearLayout
                            val binding = ItemHistoryBinding(layout, bottomLeft, bottomRight, topLeft, topRight)
                            return HistoryViewHolder(binding)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Every type other than 0, such as the footer, is created by ViewHolderFactory.
        return ViewHolderFactory.create(parent)
    }

    /**
     * Replaces the whole current list with the given one through replaceItems.
     */
    fun setItems(list: ArrayList<HistoryData>) = replaceItems(list)
}
