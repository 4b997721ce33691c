/*
 * Extends ItemModel and reuses its items and clickEvents: each row is a plain ViewHolder over
 * item_home_event, and binding looks up its three views by id on every bind rather than caching
 * them.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evneren.star4d.R
import com.evneren.star4d.server.response.EventProduct
import com.google.android.material.textview.MaterialTextView
import io.reactivex.rxjava3.core.Observable

/** The game products of the home page: logo, name and a hot badge. itemClicks gives the position. */
class EventAdapter : ItemModel<EventProduct?>() {

    val itemClicks: Observable<Int> get() = clickEvents

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_event, parent, false)) {}

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        super.onBindViewHolder(viewHolder, i)
        val item = items[i]
        val view = viewHolder.itemView
        // requireViewById throws when the row's layout lacks the id.
        val logo = view.requireViewById<ImageView>(R.id.eventImageView)
        // An empty or missing logo clears the image, so a recycled row does not keep the previous
        // product's logo.
        if (item?.logo.isNullOrEmpty()) logo.setImageDrawable(null) else Glide.with(logo).load(item?.logo).into(logo)
        view.requireViewById<MaterialTextView>(R.id.eventTextView).text = item?.product ?: ""
        // GONE rather than INVISIBLE frees the badge's space; a null hot counts as not hot.
        view.requireViewById<MaterialTextView>(R.id.hotTextView).visibility = if (item?.hot == true) View.VISIBLE else View.GONE
    }
}
