/*
 * A one-method lookup that turns a position, which may be null, into an item of any type.
 */
package unnamed

/** Gives the item at a position (SuccessCallback kind 5 answers a position through it). */
interface ItemProvider {
    fun interface Lookup {
        fun get(position: Int?): Any?
    }
}
