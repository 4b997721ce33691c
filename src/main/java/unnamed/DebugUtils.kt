package unnamed

/**
 * Helpers for the debug text of objects.
 */
object DebugUtils {
    /** The identity hash code of [obj] in hex, as in the default toString. */
    @JvmStatic
    fun hexAddress(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))
}
