package unnamed

/**
 * Collection helpers of the merged callbacks.
 */
object CollectionHelper {
    /** The array's entries as a list, in order. */
    @JvmStatic
    fun <T> toList(array: Array<T>): List<T> = array.toList()
}
