/*
 * Static helpers: one throws for a missing binding view, one checks that an int is positive, and
 * one forwards a validation update to Logger.
 */
package unnamed

import com.evneren.star4d.util.ValidateModel

/** Checks shared by the app's screens and streams. */
object CommonUtils {

    /** A binding whose view is missing cannot be built. */
    @JvmStatic
    fun throwMissingView(name: String): Nothing = throw NullPointerException("Missing required view with ID: $name")

    /** The value when it is above zero, else IllegalArgumentException naming it. */
    @JvmStatic
    fun verifyPositive(value: Int, name: String): Int {
        // Zero fails as well as negatives: verifyPositive(0, "size") throws "size > 0 required but
        // it was 0".
        if (value <= 0) throw IllegalArgumentException("$name > 0 required but it was $value")
        return value
    }

    /**
     * Passes all five arguments unchanged to Logger.updateValidation and returns its result.
     */
    @JvmStatic
    fun updateValidation(messageRes: Int, valid: Boolean, message: String?, mask: Int, target: EventSubject<ValidateModel>) =
        Logger.updateValidation(messageRes, valid, message, mask, target)
}
