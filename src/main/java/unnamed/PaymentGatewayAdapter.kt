/*
 * Lists payment gateways on top of ItemModel, whose items, selectedPosition and clickEvents it
 * uses; selectionSubject is a second name for clickEvents. Each bind redraws the logo, name and
 * outline from the item and the current selection.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.evneren.star4d.server.response.PaymentGateway

/**
 * The payment gateways of the deposit screen: logo and name, the selected one outlined in gold.
 * A tap is sent as the row's position through selectionSubject.
 */
class PaymentGatewayAdapter : ItemModel<PaymentGateway>() {

    val selectionSubject get() = clickEvents

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BaseViewHolder(ItemPaymentGatewayBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        // The binding is built again from the row view on every bind, not stored in the holder.
        val binding = ItemPaymentGatewayBinding.bind(holder.itemView)
        binding.gatewayImageView.setImageURI(item?.image)
        binding.gatewayNameTextView.text = item?.name
        val selected = selectedPosition == position
        val colors = (holder as BaseViewHolder).getResourceHelper()
        // The outline color is chosen on every bind, so a reused row loses the gold of the item it
        // showed before.
        binding.gatewayCardView.strokeColor = colors.selectColor(R.color.ds_gold_border, selected, R.color.ds_divider)
    }
}
