/*
 * Builds the footer row of a RecyclerView. It inflates with attachToRoot false, because
 * RecyclerView attaches each holder's view itself.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneren.star4d.R

/**
 * The footer row of a list that loads more pages: a spinner (item_loading_footer).
 */
object ViewHolderFactory {

    class FooterViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loading_footer, parent, false))

    @JvmStatic
    fun create(parent: ViewGroup): RecyclerView.ViewHolder = FooterViewHolder(parent)
}
