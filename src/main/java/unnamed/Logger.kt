/*
 * Gathers static helpers called from Java for throwing failures, list-row inflation and form
 * validation. The validation helpers write a ValidateModel to a field's EventSubject. allReady
 * later reads each subject's latest value back to decide whether the whole form can go on.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evneren.star4d.util.ValidateModel

/**
 * A binding's missing view is a fault of the layout: error and e throw. The validation helpers
 * publish the outcome of an input check to the field's validation stream.
 */
object Logger {

    /**
     * error, e, fail and both null-pointer variants hand the message to ErrorReporter.fail and
     * return Nothing, so no call of them returns normally.
     */
    @JvmStatic
    fun error(message: String): Nothing = ErrorReporter.fail(message)

    @JvmStatic
    fun e(message: String): Nothing = ErrorReporter.fail(message)

    @JvmStatic
    fun fail(message: String): Nothing = ErrorReporter.fail(message)

    @JvmStatic
    fun throwNullPointer(message: String): Nothing = ErrorReporter.fail(message)

    @JvmStatic
    fun raiseNullPointer(message: String): Nothing = ErrorReporter.fail(message)

    /** Inflates a list row from parent's context, as the adapters' view holders need it. */
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

    /**
     * Emits SUCCESS when valid, else ERROR with message or messageRes. As in the call sites' default
     * mask, bit 2 drops message and bit 4 drops messageRes.
     */
    @JvmStatic
    fun updateValidation(messageRes: Int, valid: Boolean, message: String?, mask: Int, target: EventSubject<ValidateModel>) {
        // Example: mask 2 with message "Invalid" and messageRes 5 emits the status with no message
        // and messageRes 5. Mask 6 keeps only the status.
        target.emit(
            ValidateModel(
                if (valid) ValidationStatus.SUCCESS else ValidationStatus.ERROR,
                if (mask and 2 != 0) null else message,
                if (mask and 4 != 0) null else messageRes
            )
        )
    }

    /**
     * showValidation and setValidation only forward to updateValidation with the same arguments.
     */
    @JvmStatic
    fun showValidation(messageRes: Int, valid: Boolean, message: String?, mask: Int, target: EventSubject<ValidateModel>) =
        updateValidation(messageRes, valid, message, mask, target)

    @JvmStatic
    fun setValidation(messageRes: Int, valid: Boolean, message: String?, mask: Int, target: EventSubject<ValidateModel>) =
        updateValidation(messageRes, valid, message, mask, target)

    /** True when none of the fields' validations holds an error; a field not checked yet counts as ready. */
    @JvmStatic
    fun allReady(validations: List<EventSubject<*>?>): Boolean =
        validations.all { (it?.getValue() as ValidateModel?)?.status != ValidationStatus.ERROR }
    /**
     * Unlike the helpers above, this one throws itself and keeps cause as the RuntimeException's
     * cause.
     */
    @JvmStatic fun logError(message: String, cause: Throwable?): Nothing = throw RuntimeException(message, cause)
}
