package unnamed

import android.app.Application
import com.evneren.star4d.R
import com.evneren.star4d.server.body.ResetPasswordParams
import com.evneren.star4d.server.response.Currency
import com.evneren.star4d.server.response.RootResponse
import com.evneren.star4d.util.ValidateModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import org.koin.core.component.inject

/**
 * The forgotten password: the server sends a new password to the mobile number, which is sent
 * with the country code of the player's currency in front.
 */
class ResetPasswordViewModel(application: Application) : BaseViewModel(application) {

    interface Input {
        fun onLoad(): Observable<Unit>
        fun onMobileChange(): Observable<String>
        fun onResetPasswordClick(): Observable<Unit>
    }

    private val preferences: PreferenceStore by inject()

    val mobileNumber = ValueSubject("")
    val selectedCurrency = ValueSubject<Currency>()
    val mobileValidation = ValueSubject<ValidateModel>()

    /** The mobile number's error, empty when it is fine. */
    val invalidMobile = EventSubject<String>()
    val finishWithSuccess = EventSubject<Unit>()

    override fun getRequestTag(): String = "reset_password"

    fun setupInput(input: Input) {
        // The screen gives no bag of its own, so the view model keeps one until it is cleared.
        compositeDisposable.emit(DisposeBag())
        subscribe(input.onLoad(), Consumer { preferences.getCurrency()?.let { selectedCurrency.emit(it) } })
        subscribe(input.onMobileChange(), Consumer {
            mobileNumber.emit(it)
            if (it.isNotBlank()) invalidMobile.emit("")
        })
        subscribe(input.onResetPasswordClick(), Consumer { resetPassword() })
    }

    fun resetPassword() {
        val mobile = mobileNumber.current().orEmpty().trim()
        if (mobile.isEmpty()) {
            val message = getApplication<Application>().getString(R.string.mobile_is_required)
            mobileValidation.emit(ValidateModel(ValidationStatus.ERROR, message))
            invalidMobile.emit(message)
            return
        }
        loadState.emit(LoadingState.DISPLAY_LOADING)
        val params = ResetPasswordParams("${selectedCurrency.current()?.mobileCode ?: ""}$mobile")
        val tag = generateRandomId()
        request(
            ApiClient.create(PasswordApi::class.java, tag, 60L).resetPassword(params),
            { result: RootResponse ->
                loadState.emit(LoadingState.SUCCESS)
                infoMessage.emit(result.message ?: getApplication<Application>().getString(R.string.new_password_sent))
                finishWithSuccess.emit(Unit)
            },
            { error ->
                error.error?.mobile?.firstOrNull()?.let { invalidMobile.emit(it) }
                handleError(error, true)
            },
            true,
            tag
        )
    }

    override fun onCleared() {
        compositeDisposable.current()?.dispose()
        super.onCleared()
    }
}
