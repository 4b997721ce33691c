/*
 * Shows the home menu in a recycler; each row is inflated from the menu item layout and gets its
 * entry's icon and label resources. Tapped positions from the base class become menu entries in
 * itemClicks.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.evneren.star4d.module.home.model.HomeMenuModel
import com.google.android.material.textview.MaterialTextView
import io.reactivex.rxjava3.core.Observable

/** The home menu: each entry's icon and label. itemClicks gives the tapped entry. */
class LiveAdapter : ItemModel<HomeMenuModel>() {

    /**
     * A position no longer in the list, for example 5 after the list shrank to 3 entries, maps to
     * an empty observable, so no click is emitted.
     */
    val itemClicks: Observable<HomeMenuModel> = clickEvents.flatMap { position ->
        items.getOrNull(position)?.let { Observable.just(it) } ?: Observable.empty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_menu, parent, false)) {}

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        super.onBindViewHolder(viewHolder, i)
        val item = items[i]
        // requireViewById throws if the layout lacks the id instead of returning null.
        viewHolder.itemView.requireViewById<ImageView>(R.id.menuImageView).setImageResource(item.iconDrawableId)
        viewHolder.itemView.requireViewById<MaterialTextView>(R.id.menuTextView).setText(item.labelId)
    }
}
