/*
 * Records one throwable as suppressed by another, skipping when both are the same object.
 */
package unnamed

object SuppressedExceptions {

    @JvmStatic
    fun Throwable.suppress(suppressed: Throwable) {
        if (this !== suppressed) PlatformSupport.implementations.addSuppressed(this, suppressed)
    }
}
