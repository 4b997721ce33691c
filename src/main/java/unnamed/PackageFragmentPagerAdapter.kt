/*
 * Lists the package ranks in a RecyclerView. setData hands the list to the base adapter,
 * setSelected moves the mark, and each bind writes a rank's texts and its selection look.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.evneren.star4d.server.response.Rank
import com.google.android.material.textview.MaterialTextView

/**
 * The package ranks to choose from: each row shows the rank's name and what its packages give;
 * the picked row is marked. A click gives its position (itemClick).
 */
class PackageFragmentPagerAdapter : ItemModel<Rank?>() {

    class RankViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_package_rank, parent, false)) {
        /**
         * requireViewById throws when the row layout lacks the id, so a missing view fails when
         * the row is created, not when it is bound.
         */
        val rankNameTextView: MaterialTextView = itemView.requireViewById<MaterialTextView>(R.id.rankNameTextView)
        val rankPackageTextView: MaterialTextView = itemView.requireViewById<MaterialTextView>(R.id.rankPackageTextView)
    }

    fun setData(ranks: ArrayList<Rank?>?) = replaceItems(ranks)

    fun setSelected(position: Int?) = setSelectedPosition(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = RankViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val rank = items[position]
        (holder as RankViewHolder).apply {
            // Only present parts are joined: "Gold" with the label "Plus" gives "Gold Plus",
            // without the label just "Gold", and a null rank gives an empty text.
            rankNameTextView.text = listOfNotNull(rank?.rankName, rank?.packageExtraLabel).joinToString(" ")
            rankPackageTextView.text = rank?.rankPackage?.joinToString("\n").orEmpty()
            // The selected state and the background are both set on every bind, so a reused row
            // drops the mark of the rank it showed before.
            itemView.isSelected = position == selectedPosition
            itemView.setBackgroundResource(if (position == selectedPosition) R.color.ds_bg_elevated else android.R.color.transparent)
        }
    }
}
