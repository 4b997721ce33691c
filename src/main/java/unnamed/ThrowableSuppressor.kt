/*
 * Looks up Throwable.addSuppressed once by reflection and calls it through that Method, so a
 * suppressed exception is attached only when the runtime exposes the method. The lookup runs in
 * the holder's companion initializer on first access, and addSuppressedSafely skips the call when
 * nothing was found.
 */
package unnamed

import java.lang.reflect.Method

open class ThrowableSuppressor {
    class SuppressMethodHolder {
        companion object {
            @JvmField
            val instance: SuppressMethodHolder = SuppressMethodHolder()

            @JvmField
            val addSuppressedMethod: Method?

            init {
                // The public methods are scanned for the name and a single Throwable parameter;
                // the first match wins, and the result stays null if nothing matches.
                val methods = Throwable::class.java.methods
                var method: Method? = null

                // Reflective lookup of Throwable.addSuppressed(Throwable)
                var i = 0
                while (i < methods.size) {
                    val candidate = methods[i]
                    if ("addSuppressed" == candidate.name) {
                        val parameterTypes = candidate.parameterTypes
                        if (parameterTypes.size == 1 && parameterTypes[0] == Throwable::class.java) {
                            method = candidate
                            break
                        }
                    }
                    i++
                }
                addSuppressedMethod = method

                // getSuppressed is searched for, but the result is not kept
                i = 0
                while (i < methods.size) {
                    if ("getSuppressed" == methods[i].name) {
                        break
                    }
                    i++
                }
            }
        }
    }

    /**
     * Does nothing when the lookup failed. Otherwise invoke can still throw reflection exceptions,
     * and anything thrown by addSuppressed itself arrives wrapped in InvocationTargetException.
     */
    open fun addSuppressedSafely(target: Throwable, suppressed: Throwable) {
        val method = SuppressMethodHolder.addSuppressedMethod
        if (method != null) {
            method.invoke(target, suppressed)
        }
    }
}
