/*
 * checkToIndex throws IndexOutOfBoundsException only when toIndex is greater than size, so toIndex
 * equal to size passes, for example 5 with size 5.
 */
package unnamed

public open class Preconditions() {

    public constructor(i: Int) : this()

    public companion object {

        @JvmStatic
        public fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size)
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }
}
