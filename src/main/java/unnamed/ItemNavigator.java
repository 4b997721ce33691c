/*
 * Implementations receive the adapter position of the clicked row.
 */
package unnamed;

/** Opens the item at a position of its list (ClickListenerAction, after a click). */
public interface ItemNavigator {

    void openAt(int position);
}
