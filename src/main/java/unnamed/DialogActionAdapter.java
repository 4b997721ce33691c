/*
 * Handles a dialog button by resetting a list and reloading it: the holder's recycler jumps to its
 * first item, then the owner fragment's retry consumer is given Unit.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.Unit;

/**
 * The button of a message dialog; kind says what it acts on: 0, the bonus commission list
 * (holder is its binding, owner the fragment), which is loaded again from its top.
 */
public final class DialogActionAdapter implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object holder;
    public final Object owner;

    public DialogActionAdapter(int kind, Object holder, Object owner) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            // Every kind takes this branch, so holder must be an OrderViewHolder and owner a
            // DrawListFragment, or the casts throw ClassCastException.
            default -> {
                OrderViewHolder binding = (OrderViewHolder) holder;
                DrawListFragment fragment = (DrawListFragment) owner;
                binding.recyclerLayout.recyclerView.scrollToPosition(0);
                fragment.getOnRetry().accept(Unit.INSTANCE);
            }
        }
    }
}
