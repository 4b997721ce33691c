package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list row built from a view binding; the row's view is the binding's root.
 */
open class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
