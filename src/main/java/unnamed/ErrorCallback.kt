/*
 * Receives a request error as Any?, casts it to ErrorInfo, and either passes it to
 * BaseViewModel.handleError or, for a PasswordViewModel with field errors, maps those errors onto
 * its validation subjects.
 */
package unnamed

import com.evneren.star4d.server.response.ErrorInfo
import com.evneren.star4d.util.ValidateModel

/**
 * A failed request of the view model that [target] is: the error is shown and the load state
 * set (BaseViewModel.handleError). Kinds 0 (bet two), 1 (change password) and 6 (turnover bonus
 * commission) handle it the same way; on kind 6 a failed register (PasswordViewModel) puts the
 * server's field errors under their fields and its general error in the error message.
 */
class ErrorCallback(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        // A value that is not an ErrorInfo throws ClassCastException here.
        error as ErrorInfo
        val fields = error.error
        // Without field errors even kind 6 takes the common handling.
        if (kind != 6 || target !is PasswordViewModel || fields == null) {
            (target as BaseViewModel).handleError(error, true)
            return
        }
        // This path does not call handleError, so the load state is set here.
        target.loadState.emit(LoadingState.SUCCESS)
        fun show(messages: ArrayList<String>?, validation: ValueSubject<ValidateModel>) {
            // Only each field's first message is shown; a field with no messages keeps its current
            // validation.
            messages?.firstOrNull()?.let { validation.emit(ValidateModel(ValidationStatus.ERROR, it)) }
        }
        show(fields.name, target.fullNameValidation)
        show(fields.email, target.emailValidation)
        show(fields.password, target.passwordValidation)
        show(fields.mobile, target.phoneValidation)
        show(fields.dob, target.birthdayValidation)
        fields.general?.firstOrNull()?.let { target.errorEvent.emit(it) }
    }
}
