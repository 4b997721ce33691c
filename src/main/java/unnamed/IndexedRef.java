/*
 * RefNode subclass carrying an int index fixed at construction.
 */
package unnamed;

public final class IndexedRef extends RefNode {

    public final int index;

    public IndexedRef(int index) {
        this.index = index;
    }
}
