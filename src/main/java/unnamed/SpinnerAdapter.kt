/*
 * Binds picker rows on top of ItemModel, which holds the items and the click subject. Both list
 * setters replace the whole list. Each bind looks its views up again because the holder caches
 * none.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.evneren.star4d.base.SpinnerModelListData
import com.google.android.material.textview.MaterialTextView

/**
 * The rows of a picker: each option's label (text or string resource) and its image when it has
 * one. itemClick gives the tapped row's position.
 */
class SpinnerAdapter : ItemModel<SpinnerModelListData?>() {

    val itemClick: EventSubject<Int> get() = clickEvents

    fun submitList(list: ArrayList<SpinnerModelListData?>?) = replaceItems(list)

    fun updateItems(list: ArrayList<SpinnerModelListData?>?) = replaceItems(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_spinner, parent, false)) {}

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        super.onBindViewHolder(viewHolder, i)
        val item = items[i]
        val label = viewHolder.itemView.requireViewById<MaterialTextView>(R.id.labelTextView)
        val image = viewHolder.itemView.requireViewById<ImageView>(R.id.iconImageView)
        // labelText wins over labelId, so labelText null with labelId set gives that string
        // resource. A row with neither, or a null item, gets an empty label.
        label.text = item?.labelText ?: item?.labelId?.let { viewHolder.itemView.context.getString(it) } ?: ""
        // Setting a null drawable also clears the image a recycled row showed before.
        image.setImageDrawable(item?.drawable)
        image.visibility = ViewUtils2.toVisibility(item?.drawable != null)
    }
}
