package unnamed

import java.util.AbstractCollection
import java.util.Arrays
import java.util.Collections

open class ArrayUtils {
    companion object {
        /**
         * Returns `true` if [element] is found in the array.
         */
        @JvmStatic
        fun <T> contains(array: Array<out T>, element: T): Boolean {
            // A null element is matched with == null, anything else with element.equals; the
            // search stops at the first match, and an empty array gives false.
            var index = -1
            if (element == null) {
                for (i in array.indices) {
                    if (array[i] == null) {
                        index = i
                        break
                    }
                }
            } else {
                for (i in array.indices) {
                    if (element == array[i]) {
                        index = i
                        break
                    }
                }
            }
            return index >= 0
        }

        /**
         * Returns a list containing all elements that are not `null`.
         */
        @JvmStatic
        fun filterNotNull(array: Array<out Any?>): ArrayList<Any> {
            // Keeps the array order; an all-null or empty array gives an empty list.
            val list = ArrayList<Any>()
            for (item in array) {
                if (item != null) {
                    list.add(item)
                }
            }
            return list
        }

        /**
         * Returns the first element, or throws an [NoSuchElementException] if the array is empty.
         */
        @JvmStatic
        fun first(array: IntArray): Int {
            if (array.isEmpty())
                throw NoSuchElementException("Array is empty.")
            return array[0]
        }

        /**
         * Returns the element at the given [index] or `null` if the [index] is out of bounds of this array.
         */
        @JvmStatic
        fun getOrNull(index: Int, array: Array<out Any?>): Any? =
                if (index >= 0 && index < array.size) array[index] else null

        /**
         * Appends all elements to the given [destination] collection.
         */
        @JvmStatic
        fun <T> addAllTo(array: Array<out T>, destination: AbstractCollection<in T>) {
            for (item in array)
                destination.add(item)
        }

        /**
         * Returns a read-only [List] of all elements; arrays with more than one element are copied.
         */
        @JvmStatic
        fun <T> asList(array: Array<out T>): List<T> {
            // Sizes 0 and 1 avoid the copy. Beyond that, Arrays.asList wraps the copy, so the list
            // is fixed-size and later writes to the array do not show in it.
            return when (array.size) {
                0 -> emptyList()
                1 -> listOf(array[0])
                else -> Arrays.asList(*Arrays.copyOf(array, array.size))
            }
        }

        /**
         * Returns an [ArrayList] of all elements.
         */
        @JvmStatic
        fun <T> toArrayList(array: Array<out T>): ArrayList<T> =
                ArrayList(ArrayCollectionView(array, false))

        /**
         * Returns a set containing all unique elements from the given array.
         *
         * The returned set preserves the element iteration order of the original array.
         */
        @JvmStatic
        fun <T> toSet(array: Array<out T>): Set<T> {
            return when (array.size) {
                0 -> emptySet()
                // Collections.singleton is immutable.
                1 -> Collections.singleton(array[0])
                else -> {
                    // Pre-sized from the array length. LinkedHashSet drops later duplicates and
                    // keeps each value where it first appeared.
                    val set = LinkedHashSet<T>(MapSizing.capacity(array.size))
                    addAllTo(array, set)
                    set
                }
            }
        }
    }
}
