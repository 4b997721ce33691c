package unnamed

import com.evneren.star4d.server.response.ErrorInfo
import com.evneren.star4d.util.ValidateModel

/**
 * A failed register request: the server's field errors go under their fields, its general error
 * becomes the error message; a failure without them is handled as any failed request.
 */
class ErrorCallback(@JvmField val target: Any, @JvmField val kind: Int) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        val viewModel = target as PasswordViewModel
        val fields = error.error
        if (fields == null) {
            viewModel.handleError(error, true)
            return
        }
        viewModel.loadState.emit(LoadingState.SUCCESS)
        fun show(messages: ArrayList<String>?, validation: ValueSubject<ValidateModel>) {
            messages?.firstOrNull()?.let { validation.emit(ValidateModel(ValidationStatus.ERROR, it)) }
        }
        show(fields.name, viewModel.fullNameValidation)
        show(fields.email, viewModel.emailValidation)
        show(fields.password, viewModel.passwordValidation)
        show(fields.mobile, viewModel.phoneValidation)
        show(fields.dob, viewModel.birthdayValidation)
        fields.general?.firstOrNull()?.let { viewModel.errorEvent.emit(it) }
    }
}
