/*
 * Steps a char value from start by step and stops after it yields end; when step points away from
 * end, hasNext starts false and nextChar calls ParcelBooleanWriter.noSuchElement.
 */
package unnamed

class CharProgressionIterator(start: Char, end: Char, val step: Int) : CharIterator() {
    val end: Int = end.code
    var next = if (step > 0) start.compareTo(end) <= 0 else start.compareTo(end) >= 0
    var more = if (!next) end.code else start.code
    override fun hasNext(): Boolean = next

    override fun nextChar(): Char {
        val nextInt = more
        // Reaching end clears next, so the following hasNext returns false.
        if (nextInt != end) more += step
        else if (!next) ParcelBooleanWriter.noSuchElement()
        else { next = false }
        return nextInt.toChar()
    }


}
