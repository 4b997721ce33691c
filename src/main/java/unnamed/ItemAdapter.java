/*
 * Gives a click handler the list position it reports.
 */
package unnamed;

/** The adapter position of the item a click handler belongs to. */
public interface ItemAdapter {

    int getPosition();
}
