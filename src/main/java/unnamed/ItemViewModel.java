/*
 * Exposes a single Boolean subject that views observe for item taps.
 */
package unnamed;

/** An item's view model: itemClicked is set when the item's view is clicked (ClickListenerAction). */
public class ItemViewModel {

    public final ValueSubject<Boolean> itemClicked = new ValueSubject<>();
}
