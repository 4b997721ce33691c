/*
 * Shows the selectable launcher identities as RecyclerView rows filled from the list given to
 * setList. updateCustomName stores the name in use and redraws every row, and each row compares
 * its own resolved name with it to decide whether its apply button shows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.base.CustomAppNameAndIcon

/**
 * The launcher identities to choose from: icon, name and an apply button; the identity in use is
 * marked. A tap on apply is sent as the row's position through clickApply.
 */
class CustomAppNameAndIconAdapter : ItemModel<CustomAppNameAndIcon>() {

    val clickApply = EventSubject<Int>()

    private var customName: String? = null

    fun setList(list: ArrayList<CustomAppNameAndIcon>) = replaceItems(list)

    fun updateCustomName(name: String) {
        customName = name
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BaseViewHolder(ItemCustomAppNameAndIconBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = items[position]
        val binding = ItemCustomAppNameAndIconBinding.bind(holder.itemView)
        val context = holder.itemView.context
        item?.drawableId?.let { binding.iconImageView.setImageResource(it) }
        val name = item?.appNameTextId?.let { context.getString(it) }
        binding.nameTextView.text = name
        // Compares the text that getString returns, not the resource id, so customName must hold
        // that same text; a row with no name id is never the one in use.
        val inUse = name != null && name == customName
        // INVISIBLE keeps the button's space, so every row keeps the same layout.
        binding.applyButton.visibility = if (inUse) View.INVISIBLE else View.VISIBLE
        binding.applyButton.setOnClickListener { clickApply.emit(position) }
    }
}
