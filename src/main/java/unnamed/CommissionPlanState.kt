/*
 * An ItemModel adapter for commission levels; setData and submitItems both replace the whole list
 * through replaceItems. Each bind reads the level at its position and fills a title and a value,
 * using a dash wherever data is missing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.evneren.star4d.server.response.SideCommRate
import com.google.android.material.textview.MaterialTextView

/**
 * The commission levels of the plan form: each row shows the level's title and default
 * commission; a click gives its position (itemClick).
 */
class CommissionPlanState : ItemModel<SideCommRate?>() {

    /**
     * Both text views are looked up once, when the row is inflated. requireViewById throws if the
     * layout lacks either id.
     */
    class LevelViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_commission_level, parent, false)) {
        val titleTextView: MaterialTextView = itemView.requireViewById<MaterialTextView>(R.id.titleTextView)
        val valueTextView: MaterialTextView = itemView.requireViewById<MaterialTextView>(R.id.valueTextView)
    }

    fun setData(levels: ArrayList<SideCommRate?>?) = replaceItems(levels)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = LevelViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A null level is allowed, and it shows a dash in both texts.
        val level = items[position]
        (holder as LevelViewHolder).apply {
            titleTextView.text = level?.title ?: "-"
            // defaultComm comes first, as a double with a percent sign: 5 gives "5.0%". Without
            // it, the raw value is shown, or a dash when both are null.
            valueTextView.text = level?.defaultComm?.let { "${it.toDouble()}%" } ?: level?.value ?: "-"
        }
    }
    /**
     * The cast is unchecked: elements are not checked here, so a wrong element only fails when its
     * row is bound.
     */
    @Suppress("UNCHECKED_CAST")
    fun submitItems(list: ArrayList<Any?>) = setData(list as ArrayList<SideCommRate?>)
}
