/*
 * Static list-building and index-overflow helpers, exposed to Java through @JvmStatic on a
 * companion object.
 */
package unnamed

open class ArrayUtils2 {
    companion object {
        /**
         * Creates a new [ArrayList] holding the given elements.
         */
        @JvmStatic
        public fun <T> listOfMutable(vararg array: T): ArrayList<T> =
            if (array.isEmpty()) ArrayList() else ArrayList(ArrayCollectionView(array, true))

        /**
         * asList wraps the vararg array itself, so the list is fixed-size and writes through to
         * that array; an empty call gets the shared empty list.
         */
        @JvmStatic
        public fun <T> listOf(vararg elements: T): List<T> =
            if (elements.size > 0) elements.asList() else emptyList()

        @JvmStatic
        public fun throwIndexOverflow(): Nothing {
            throw ArithmeticException("Index overflow has happened.")
        }
    }

}
