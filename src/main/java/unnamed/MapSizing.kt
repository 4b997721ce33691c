/*
 * Turns an expected entry count into a capacity to pass to a HashMap or HashSet constructor.
 */
package unnamed

/**
 * Initial capacities for hash maps and sets.
 */
object MapSizing {
    /**
     * The capacity at which a hash map or set holds [expectedSize] entries without growing, at
     * the default load factor of 0.75.
     */
    @JvmStatic
    fun capacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        // Example: 12 gives 12 / 0.75 + 1 = 17. Sizes below 3 just add one, and negative sizes
        // pass through unchanged.
        expectedSize < (1 shl 30) -> (expectedSize / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
