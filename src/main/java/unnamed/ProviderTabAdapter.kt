/*
 * Binds pool provider tabs in a RecyclerView. Each tab shows the provider image and its draw time,
 * and the time is coloured differently for one pool category.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.evneren.star4d.base.PoolProviderModel

class ProviderTabAdapter : ItemModel<PoolProviderModel>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val vh = holder as ProviderTabViewHolder
        val item = items[position]
        val binding = vh.binding

        binding.providerImageView.setImageURI(item?.poolImage)
        // poolDrawDate is multiplied by 1000 before formatting as a 12-hour time. For example,
        // 3600 becomes 3600000. A null item or date leaves the text null.
        binding.providerDrawTimeTextView.text =
            item?.poolDrawDate?.let { AmountFormatter.format(it * 1000, "hh:mm a") }


        // Only the exact category "abs3" gets color_special; every other value, including null,
        // gets color_text_primary.
        val isSpecial =  item?.poolCategory == "abs3"
        binding.providerDrawTimeTextView.setTextColor(
            vh.getDrawableProvider().getColor(
                R.color.color_special,
                isSpecial,
                R.color.color_text_primary)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type falls to the single else branch, so all rows use the same tab layout.
        return when (viewType) {
            else -> {
                val binding = ItemBetSpinnerProviderTabBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ProviderTabViewHolder(binding)
            }
        }
    }
}
