/*
 * Captures the row position when built and sends it on each click, so a row rebound to another
 * position needs a new listener to report it.
 */
package unnamed;

import android.view.View;

/**
 * Click on a list row: publishes the row's position on the adapter's clickEvents.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ItemModel<?> adapter;
    public final int position;

    public ItemClickListener(ItemModel<?> adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.clickEvents.onNext(position);
    }
}
