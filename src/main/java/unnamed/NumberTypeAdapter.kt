/*
 * Binds each Int type as a pill, styled by whether its position matches the base's
 * selectedPosition. Clicks go out through the base class's clickEvents.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.google.android.material.textview.MaterialTextView

/**
 * The number types of a provider, each its length in digits ("4D"); the chosen one shows on the
 * primary pill. A tap emits the type's position on typeSelectEvent.
 */
class NumberTypeAdapter : ItemModel<Int?>() {

    /**
     * The same subject as clickEvents under the name callers use; no new subject is created.
     */
    val typeSelectEvent: EventSubject<Int> get() = clickEvents

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base bind runs first; this one then sets the text, background and color.
        super.onBindViewHolder(holder, position)
        // The row layout's root must be a MaterialTextView, or this cast throws.
        val textView = holder.itemView as MaterialTextView
        // A null type shows "-" in the string.
        textView.text = textView.context.getString(R.string.number_type_with_value, items[position]?.toString() ?: "-")
        val selected = position == selectedPosition
        textView.setBackgroundResource(if (selected) R.drawable.bg_revamp_primary_pill else R.drawable.bg_revamp_pill_dark)
        textView.setTextColor(
            DrawableProvider(textView.context).getColor(R.color.color_revamp_text_on_gold, selected, R.color.color_text_primary)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_bet_number_type, parent, false)
        ) {}
}
