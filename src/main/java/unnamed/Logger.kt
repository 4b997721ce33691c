package unnamed

import com.evneren.star4d.util.ValidateModel

/**
 * A binding's missing view is a fault of the layout: error and e throw. The validation helpers
 * publish the outcome of an input check to the field's validation stream.
 */
object Logger {

    @JvmStatic
    fun error(message: String): Nothing = ErrorReporter.fail(message)

    @JvmStatic
    fun e(message: String): Nothing = ErrorReporter.fail(message)

    /**
     * Emits SUCCESS when valid, else ERROR with message or messageRes. As in the call sites' default
     * mask, bit 2 drops message and bit 4 drops messageRes.
     */
    @JvmStatic
    fun updateValidation(messageRes: Int, valid: Boolean, message: String?, mask: Int, target: EventSubject<ValidateModel>) {
        target.emit(
            ValidateModel(
                if (valid) ValidationStatus.SUCCESS else ValidationStatus.ERROR,
                if (mask and 2 != 0) null else message,
                if (mask and 4 != 0) null else messageRes
            )
        )
    }

    @JvmStatic
    fun showValidation(messageRes: Int, valid: Boolean, message: String?, mask: Int, target: EventSubject<ValidateModel>) =
        updateValidation(messageRes, valid, message, mask, target)

    @JvmStatic
    fun setValidation(messageRes: Int, valid: Boolean, message: String?, mask: Int, target: EventSubject<ValidateModel>) =
        updateValidation(messageRes, valid, message, mask, target)
}
