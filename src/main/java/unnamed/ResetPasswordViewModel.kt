/*
 * Wires the reset-password screen's streams in setupInput. Load fills selectedCurrency from
 * preferences, typing updates mobileNumber, and the reset click goes to ActionConsumer2 kind 10.
 * Each result on mobileValidation becomes the field's error text. The subscriptions are made while
 * a DisposeBag is held; setupInput replaces that bag and onCleared disposes it.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.R
import com.evneren.star4d.server.response.Currency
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

    /**
     * Resolved through Koin on first use, not at construction.
     */
    private val preferences: PreferenceStore by inject()

    val mobileNumber = ValueSubject("")
    val selectedCurrency = ValueSubject<Currency>()
    val mobileValidation = ValueSubject<ValidateModel>()

    /** The mobile number's error, empty when it is fine. */
    val invalidMobile = EventSubject<String>()
    val finishWithSuccess = EventSubject<Unit>()

    override fun getRequestTag(): String = "reset_password"

    /**
     * A second call disposes the earlier bag before a new one is made.
     */
    fun setupInput(input: Input) {
        // The screen gives no bag of its own, so the view model keeps one until it is cleared.
        compositeDisposable.current()?.dispose()
        compositeDisposable.emit(DisposeBag())
        // A missing stored currency leaves selectedCurrency without a value.
        subscribe(input.onLoad(), Consumer { preferences.getCurrency()?.let { selectedCurrency.emit(it) } })
        // The text is stored as typed, without trimming.
        subscribe(input.onMobileChange(), Consumer { mobileNumber.emit(it) })
        subscribe(input.onResetPasswordClick(), ActionConsumer2(this, 10))
        // The mobile number's check shows on its field.
        subscribe(mobileValidation, Consumer {
            // An ERROR shows its own message or, if it has none, mobile_is_required. Any other
            // status emits an empty string, which clears the error.
            invalidMobile.emit(if (it.status == ValidationStatus.ERROR) getApplication<Application>().getString(it.messageRes ?: R.string.mobile_is_required) else "")
        })
    }

    /** ScreenActionHandler 24: the checked mobile number goes out with its country code. */
    fun resetPassword() = ScreenActionHandler(this, 24).accept(Unit)

    override fun onCleared() {
        // The bag is disposed before the base class clears.
        compositeDisposable.current()?.dispose()
        super.onCleared()
    }
}
