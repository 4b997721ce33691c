package unnamed;

/**
 * Callback that receives an item holder and its position when that item changes.
 */
public interface ViewHolderCallback {
    void onItemChanged(ItemHolder<?> holder, int position);
}
