/*
 * Captures the row position at construction; returning true marks the long press handled, so the
 * view does not go on to report a plain click as well.
 */
package unnamed;

import android.view.View;

/**
 * Long click on a list row: publishes the row's position on the adapter's longClickEvents and
 * consumes the click.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemModel<?> adapter;
    public final int position;

    public ItemLongClickListener(ItemModel<?> adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        adapter.longClickEvents.onNext(position);
        return true;
    }
}
