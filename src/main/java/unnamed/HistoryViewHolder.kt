/*
 * Wraps an ItemHistoryBinding and passes the same binding to the base holder; contextHolder
 * returns the row's root itemView.
 */
package unnamed

import android.view.View

/**
 * A history row; contextHolder() is its view, for reading colours and strings.
 */
class HistoryViewHolder(val binding: ItemHistoryBinding) : BaseViewHolder(binding) {

    fun contextHolder(): View = itemView
}
