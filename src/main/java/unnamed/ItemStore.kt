/*
 * Keeps items in one mutable list that Writer appends whole batches to, locking on that list while
 * it adds.
 */
package unnamed

/**
 * Items kept in memory; its writer adds a batch at once (ViewUpdateAction's g() hands it an
 * iterable).
 */
class ItemStore {
    val items: MutableList<Any?> = mutableListOf()

    val writer = Writer()

    inner class Writer {
        fun writeAll(batch: Iterable<*>) {
            synchronized(items) { items.addAll(batch) }
        }
    }
}
