/*
 * Takes an untyped list through submitItems and builds each row's binding again from the row view
 * on every bind. Taps go out through ItemModel's clickEvents.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.server.response.PromotionCover

/**
 * The promotions list: each row shows the promotion's image, name and short text; a tap is sent
 * as the row's position through itemSubject.
 */
class PromotionAdapter : ItemModel<PromotionCover>() {

    val itemSubject get() = clickEvents

    fun submitItems(list: ArrayList<*>) {
        // Keeps only PromotionCover elements and drops nulls and every other type. For example,
        // [cover, null, "x"] becomes [cover].
        replaceItems(ArrayList(list.filterIsInstance<PromotionCover>()))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BaseViewHolder(ItemPromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        // The holder is a plain BaseViewHolder and keeps no typed binding, so the binding is
        // rebuilt from the row's view on each bind.
        val binding = ItemPromotionBinding.bind(holder.itemView)
        binding.promotionImageView.setImageURI(item?.image?.mobile)
        binding.promotionNameTextView.text = item?.name
        binding.promotionSubContentTextView.text = item?.subContent
    }
}
