/*
 * Binds pool images to rows and reads each Pool's isSelected only at bind time. After the
 * selection changes, the rows must be bound again before the dimming changes.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.server.response.Pool

/**
 * The pools of a draw, one image each; a chosen pool shows in full, the others dimmed. A tap
 * emits the pool's position on selectEvent.
 */
class PoolAdapter : ItemModel<Pool?>() {

    /**
     * This is ItemModel's clickEvents under another name, not a separate stream.
     */
    val selectEvent: EventSubject<Int> get() = clickEvents

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = (holder as PoolViewHolder).binding
        val pool = items[position]
        binding.poolImageView.setImageURI(pool?.imgUrl)
        // Only isSelected == true gives full opacity. False, null, or a null pool all give 0.4.
        binding.poolImageView.alpha = if (pool?.isSelected == true) 1f else 0.4f
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        PoolViewHolder(ItemBetPoolBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class PoolViewHolder(val binding: ItemBetPoolBinding) : BaseViewHolder(binding)
}
