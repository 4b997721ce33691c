/*
 * Stores a name and a position; toString shows only the name.
 */
package unnamed

/**
 * A named marker that stands for a null value, with its position among the markers.
 */
class NullMarker(@JvmField val name: String, @JvmField val ordinal: Int) {
    override fun toString(): String = name
}
