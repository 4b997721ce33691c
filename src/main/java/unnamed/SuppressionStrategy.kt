/*
 * Attaches the second Throwable to the first as suppressed, and uses the d92 base method instead
 * only when the reflected SDK level is below 19.
 */
package unnamed

public open class SuppressionStrategy() : d92() {

    public constructor(i: Int) : this()

    override fun a(from: Throwable, to: Throwable) {
        // Below API 19 the base implementation is used
        if (SdkIntHolder.sdkInt?.let { it < 19 } == true) {
            super.a(from, to)
            return
        }

        from.addSuppressed(to)
    }

    internal object SdkIntHolder {
        /**
         * A failed lookup or a non-positive value leaves null, which selects the addSuppressed
         * path.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
                .let { (it as? Int)?.takeIf { it > 0 } }
        } catch (e: Throwable) {
            null
        }
    }
}
