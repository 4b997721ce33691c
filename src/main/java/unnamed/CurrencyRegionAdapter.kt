/*
 * An ItemModel adapter for Currency rows, each inflated from item_currency and filled at bind time
 * by looking its views up by id. A missing field gives an empty text. The flag goes through Glide
 * only when the item has a non-empty flag value.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evneren.star4d.R
import com.evneren.star4d.server.response.Currency
import com.google.android.material.textview.MaterialTextView

/**
 * The rows of the currency picker: the country flag, the currency and its mobile code.
 * itemClick gives the tapped position.
 */
class CurrencyRegionAdapter : ItemModel<Currency?>() {

    /**
     * An anonymous holder that caches no views, so every bind looks the three views up again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_currency, parent, false)) {}

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        super.onBindViewHolder(viewHolder, i)
        val item = items[i]
        val view = viewHolder.itemView
        view.requireViewById<MaterialTextView>(R.id.currencyTextView).text = item?.currency ?: ""
        view.requireViewById<MaterialTextView>(R.id.mobileCodeTextView).text =
            item?.mobileCode?.let { view.context.getString(R.string.mobile_code_value, it) } ?: ""
        val flag = view.requireViewById<ImageView>(R.id.flagImageView)
        // An empty or null flag sets no drawable, so a reused row does not keep showing its
        // earlier flag.
        if (item?.flag.isNullOrEmpty()) flag.setImageDrawable(null) else Glide.with(flag).load(item?.flag).into(flag)
    }

    /**
     * Replaces the whole list through ItemModel.replaceItems.
     */
    fun setItems(list: ArrayList<Currency?>) = replaceItems(list)
}
