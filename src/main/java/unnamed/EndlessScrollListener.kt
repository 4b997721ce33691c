/*
 * Registered as a RecyclerView scroll listener, it checks after each scroll whether the adapter's
 * last position is visible and then sends Unit to loadMore.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observer

/**
 * Asks for the next page (loadMore gets Unit) when a downward scroll shows the adapter's last row.
 */
class EndlessScrollListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val loadMore: Observer<Unit>
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Upward scrolls and calls with dy 0 are ignored.
        if (dy <= 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = adapter.itemCount
        // An empty list never asks; otherwise every further downward scroll asks again while the
        // last row stays visible, so the receiver must ignore requests while a page loads.
        if (count > 0 && layoutManager.findLastVisibleItemPosition() >= count - 1) {
            loadMore.onNext(Unit)
        }
    }
}
