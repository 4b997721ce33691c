/*
 * Shows player search results as rows. onCreateViewHolder builds a PlayerViewHolder that finds its
 * three text views once. onBindViewHolder fills them from the ReferralUser at that position in
 * ItemModel's items.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R
import com.evneren.star4d.server.response.ReferralUser
import com.google.android.material.textview.MaterialTextView

/**
 * The players of the player search: each row shows the username, affiliate group and join date;
 * a click gives its position (itemClick).
 */
class PlayerAdapter : ItemModel<ReferralUser?>() {

    /**
     * The row is inflated without attaching it, because RecyclerView adds the row itself.
     * requireViewById throws when the holder is created if an id is missing, so the error does not
     * wait until binding.
     */
    class PlayerViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_player, parent, false)) {
        val usernameTextView: MaterialTextView = itemView.requireViewById<MaterialTextView>(R.id.usernameTextView)
        val affiliateGroupTextView: MaterialTextView = itemView.requireViewById<MaterialTextView>(R.id.affiliateGroupTextView)
        val createdAtTextView: MaterialTextView = itemView.requireViewById<MaterialTextView>(R.id.createdAtTextView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = PlayerViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val user = items[position]
        (holder as PlayerViewHolder).apply {
            // A null user or a null field shows "-". For example, a user with no affiliate group
            // shows "-" in that column.
            usernameTextView.text = user?.username ?: "-"
            affiliateGroupTextView.text = user?.affiliateGroupName ?: "-"
            createdAtTextView.text = user?.createdDate ?: "-"
        }
    }
}
