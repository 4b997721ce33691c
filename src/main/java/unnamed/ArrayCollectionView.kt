/*
 * Wraps an array in the Collection interface without copying it. Reads go straight to the array,
 * so later writes to the array show through.
 */
package unnamed

import java.util.Arrays

/**
 * Read-only [Collection] view of an array, so that a list can copy all of it in one step.
 * [isVarargs] marks a fresh vararg array: when it is an `Array<Any?>`, [toArray] hands it out
 * without a copy.
 */
class ArrayCollectionView<T>(val values: Array<out T>, val isVarargs: Boolean) : Collection<T> {
    override val size: Int get() = values.size

    override fun isEmpty(): Boolean = values.isEmpty()

    override fun contains(element: T): Boolean = values.contains(element)

    override fun containsAll(elements: Collection<T>): Boolean = elements.all { contains(it) }

    override fun iterator(): Iterator<T> = values.iterator()

    /**
     * Otherwise a copy typed Array<Any?> is returned, so a String array yields a new Object array
     * that callers may write into.
     */
    fun toArray(): Array<out Any?> =
        if (isVarargs && values.javaClass == Array<Any?>::class.java) values
        else Arrays.copyOf(values, values.size, Array<Any?>::class.java)
}
