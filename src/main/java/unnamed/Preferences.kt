/*
 * Provides a typed lookup where a Key names each entry. Keys are equal by name alone, so
 * Key<Int>("a") and Key<String>("a") match and find the same value.
 */
package unnamed

abstract class Preferences {

    abstract operator fun <T> get(key: Key<T>): T?

    abstract fun asMap(): Map<Key<*>, Any>

    class TypedMarker<T>


    class Key<T>(val name: String) {

        override fun equals(other: Any?): Boolean {
            return when (other) {
                is Key<*> -> this.name == other.name
                else -> false
            }
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return name
        }
    }

}
