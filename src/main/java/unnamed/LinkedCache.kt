/*
 * A BaseCache subclass that keeps its entries in an insertion-ordered LinkedHashMap.
 */
package unnamed

class LinkedCache : BaseCache() {
    val entries = LinkedHashMap<Any?, Any?>()
}
