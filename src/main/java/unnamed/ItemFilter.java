/*
 * Three yes-or-no checks that an implementation runs against a FilterItem.
 */
package unnamed;

public interface ItemFilter {
	boolean shouldReject(FilterItem bean);

	boolean shouldRemove(FilterItem bean);

	boolean shouldAccept(FilterItem bean);
}
