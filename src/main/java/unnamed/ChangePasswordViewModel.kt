package unnamed

import android.app.Application
import android.content.Context
import com.evneren.star4d.R
import com.evneren.star4d.server.body.ChangePasswordParams
import com.evneren.star4d.util.ValidateModel

/**
 * Change-password screen: checks the three fields, then sends the change with a signature over the
 * current password followed by the new one. The field checks come out as loadingEvent (current
 * password), errorEvent (new password) and messageEvent (confirmation), the names the screen reads.
 */
class ChangePasswordViewModel(
    application: Application,
    val repository: ApiRepository,
    val signatureHelper: SignatureHelper
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "change_password"

    val activityHandler = ValueSubject<Context>()
    val currentPasswordText = ValueSubject<CharSequence>("")
    val newPasswordText = ValueSubject<CharSequence>("")
    val confirmNewPasswordText = ValueSubject<CharSequence>("")
    val updateButtonClicked = EventSubject<Unit>()

    val loadingEvent = ValueSubject<ValidateModel>()
    val errorEvent = ValueSubject<ValidateModel>()
    val messageEvent = ValueSubject<ValidateModel>()
    val finishEvent = EventSubject<Unit>()

    init {
        subscribe(updateButtonClicked) { changePassword() }
    }

    fun changePassword() {
        val current = currentPasswordText.value?.toString() ?: ""
        val newPassword = newPasswordText.value?.toString() ?: ""
        val confirmation = confirmNewPasswordText.value?.toString() ?: ""
        val currentValid = current.isNotEmpty()
        val newValid = newPassword.isNotEmpty()
        val confirmValid = confirmation.isNotEmpty() && confirmation == newPassword
        Logger.updateValidation(R.string.current_password_is_required, currentValid, null, 2, loadingEvent)
        Logger.updateValidation(R.string.new_password_is_required, newValid, null, 2, errorEvent)
        Logger.updateValidation(
            if (confirmation.isEmpty()) R.string.confirm_password_is_required else R.string.password_is_not_matched,
            confirmValid, null, 2, messageEvent
        )
        if (!currentValid || !newValid || !confirmValid) return

        loadingState.emit(LoadingState.DISPLAY_LOADING)
        val params = ChangePasswordParams(current, newPassword, confirmation)
        params.setSignature(signatureHelper.sign(current + newPassword))
        val requestTag = generateRandomId()
        request(
            repository.api(ApiService::class.java, requestTag).changePassword(params),
            {
                loadingState.emit(LoadingState.SUCCESS)
                it.message?.let { message -> infoMessage.emit(message) }
                finishEvent.emit(Unit)
            },
            { handleError(it, true) },
            true,
            requestTag
        )
    }

    val currentPassword get() = currentPasswordText
    val newPassword get() = newPasswordText
    val confirmPassword get() = confirmNewPasswordText
    val currentPasswordError get() = loadingEvent
    val newPasswordError get() = errorEvent
    val confirmPasswordError get() = messageEvent
    fun <T : Any> observe(source: io.reactivex.rxjava3.core.Observable<T>, consumer: io.reactivex.rxjava3.functions.Consumer<in T>) = subscribe(source, consumer)
    fun <T> launchRequest(call: io.reactivex.rxjava3.core.Observable<T>, onResult: (T) -> Any?, onError: (com.evneren.star4d.server.response.ErrorInfo) -> Any?, isShowMessage: Boolean, tag: String) =
        execute(call, onResult, onError, isShowMessage, tag)
    val confirmPasswordValidation get() = messageEvent
    val password get() = newPasswordText
    val passwordValidation get() = loadingEvent
}
