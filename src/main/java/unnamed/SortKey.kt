/*
 * Makes all SortKey instances compare equal, because compareTo always returns zero.
 */
package unnamed

class SortKey : Comparable<SortKey> {

    override fun compareTo(other: SortKey): Int = 0

    companion object
}
