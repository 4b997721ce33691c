/*
 * View model of the log-in screen. The screen hands in its streams through Input, and bindInput
 * subscribes each one to this view model's subjects and handlers. login builds LoginParams from
 * the stored inputs and the preference store and sends one AuthService request. Success stores the
 * user and posts LOGIN_SUCCESS, while failure spreads field errors onto the error subjects.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.R
import com.evneren.star4d.module.authenticate.model.SocialRegisterModel
import com.evneren.star4d.server.body.LoginParams
import com.evneren.star4d.server.response.ErrorInfo
import com.evneren.star4d.server.response.JsonLogin
import com.evneren.star4d.server.response.UserCover
import com.evneren.star4d.util.ValidateModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import org.koin.core.component.inject

/**
 * The log-in page: signs in with mobile and password, or with a Google or Facebook account
 * (registering it when it is new), and opens the forgotten-password screen.
 */
class WalletViewModel(application: Application) : BaseViewModel(application) {

    /** What the log-in page gives the view model. */
    interface Input {
        /**
         * Stored in compositeDisposable first in bindInput, before any subscription is made.
         */
        fun onLifecycle(): DisposeBag
        fun onInit(): Observable<Unit>
        fun onMobileTextChange(): Observable<CharSequence>
        fun onPasswordTextChange(): Observable<CharSequence>
        fun onLoginClick(): Observable<Unit>
        fun onForgetPasswordClick(): Observable<Unit>
        fun onGoogleCardClick(): Observable<Unit>
        fun onFacebookCardClick(): Observable<Unit>
        fun onGoogleLoginClick(): Observable<Unit>
        fun onSocialRegister(): Observable<SocialRegisterModel>
        fun onAccountSetup(): Observable<Unit>
    }

    val cmsRepository: PreferenceStore by inject()
    private val eventBus: ResultDispatcher by inject()
    private val encryptor: Encryptor by inject()

    /**
     * Seeded with an empty string, so current() has a value before the first keystroke.
     */
    val mobileInput = ValueSubject("")
    val passwordInput = ValueSubject("")
    val otpInput = ValueSubject("")
    val phoneValidation = ValueSubject<ValidateModel>()

    val showErrorMessage = EventSubject<String>()
    val showMobileError = EventSubject<String>()
    val showPasswordError = EventSubject<String>()
    val showLoginError = EventSubject<String>()
    val showTermsError = EventSubject<String>()
    val loginSuccess = EventSubject<Unit>()
    val showSocialRegister = EventSubject<Unit>()
    val showAccountSetup = EventSubject<Unit>()

    /** The server client id of a Google sign-in to run (the screen's MultiActionCallback 19). */
    val googleSignInEvent = EventSubject<String>()

    /** A Facebook log-in to run (the screen's Facebook button). */
    val facebookSignInEvent = EventSubject<Unit>()

    // The support contact for a forgotten password.
    val whatsappContact = EventSubject<String>()
    val contactMissingEvent = EventSubject<Unit>()

    override fun getRequestTag(): String = "login"

    fun bindInput(input: Input) {
        compositeDisposable.emit(input.onLifecycle())
        subscribe(input.onInit(), Consumer { loadState.emit(LoadingState.SUCCESS) })
        // Mobile text reaches ViewUpdater kind 16 as a String, whereas the password is written
        // straight into passwordInput.
        subscribe(input.onMobileTextChange().map { it.toString() }, ViewUpdater(this, 16))
        subscribe(input.onPasswordTextChange(), Consumer { passwordInput.emit(it.toString()) })
        subscribe(input.onLoginClick(), ActionDispatcher3(this, 8))
        // firstInputError and secondInputError are plain subjects declared at the end of the
        // class. Each event on them becomes the required-field message for that input.
        subscribe(firstInputError, Consumer { showMobileError.emit(getApplication<Application>().getString(R.string.mobile_is_required)) })
        subscribe(secondInputError, Consumer { showPasswordError.emit(getApplication<Application>().getString(R.string.password_is_required)) })
        subscribe(input.onForgetPasswordClick(), ScreenEventConsumer(this, 19))
        // Both Google entry points show loading before the sign-in event fires; the onAccountSetup
        // stream below ends that loading.
        subscribe(input.onGoogleCardClick(), Consumer { startGoogleSignIn() })
        subscribe(input.onGoogleLoginClick(), Consumer { startGoogleSignIn() })
        // Unlike Google, a Facebook tap shows no loading first.
        subscribe(input.onFacebookCardClick(), Consumer { facebookSignInEvent.emit(Unit) })
        // The Google or Facebook sign-in ended without an account.
        subscribe(input.onAccountSetup(), Consumer { loadState.emit(LoadingState.SUCCESS) })
    }

    /** Signs in with the mobile and password typed (ActionDispatcher3 8 has found both given). */
    fun login() {
        // Only the mobile is trimmed, so " 0123 " is sent as "0123", while spaces in the password
        // are kept.
        val mobile = mobileInput.current().orEmpty().trim()
        val password = passwordInput.current().orEmpty()
        loadState.emit(LoadingState.DISPLAY_LOADING)
        // The currency is sent as null when getCurrency() gives null.
        val params = LoginParams(mobile, password, cmsRepository.getCurrency()?.currency, cmsRepository.getLanguage(), cmsRepository.getFcmToken())
        val tag = generateRandomId()
        request(
            ApiClient.create(AuthService::class.java, tag, 60L).login(params),
            { result: JsonLogin -> onSignedIn(result.data, loginSuccess, result.message) },
            { error -> onFailed(error, showLoginError) },
            false,
            tag
        )
    }

    private fun startGoogleSignIn() {
        loadState.emit(LoadingState.DISPLAY_LOADING)
        googleSignInEvent.emit(getApplication<Application>().getString(R.string.default_web_client_id))
    }

    private fun onSignedIn(user: UserCover?, done: EventSubject<Unit>, message: String?) {
        // Loading ends before the check, so it also ends when the answer carries no token.
        loadState.emit(LoadingState.SUCCESS)
        // A reply with no user or an empty access token counts as failure: the server's message,
        // or a generic one, goes to showLoginError.
        if (user == null || user.accessToken.isNullOrEmpty()) {
            showLoginError.emit(message ?: getApplication<Application>().getString(R.string.unexpected_error))
            return
        }
        // The user is stored before LOGIN_SUCCESS is posted and before done fires.
        cmsRepository.setUserInfo(user)
        eventBus.post("LOGIN_SUCCESS", null)
        done.emit(Unit)
    }

    private fun onFailed(error: ErrorInfo, output: EventSubject<String>) {
        loadState.emit(LoadingState.SUCCESS)
        val fields = error.error
        // Each field error goes to its own subject, and a general message can follow, so one
        // failure may show several errors at once.
        fields?.mobile?.firstOrNull()?.let { showMobileError.emit(it) }
        fields?.password?.firstOrNull()?.let { showPasswordError.emit(it) }
        // The order is the first general field error, then errorMessage, then the errorMessageId
        // string; when all are absent, nothing reaches output.
        val message = fields?.general?.firstOrNull() ?: error.errorMessage ?: error.errorMessageId?.let { getApplication<Application>().getString(it) }
        message?.let { output.emit(it) }
    }

    val tokenSubject = EventSubject<String>()
    /**
     * These members expose existing ones under other names; submit and accountCheck both run
     * login.
     */
    val tokenEncoder get() = encryptor
    val textInput get() = mobileInput
    val firstInput get() = mobileInput
    val secondInput get() = passwordInput
    val firstInputError = EventSubject<Unit>()
    val secondInputError = EventSubject<Unit>()
    fun submit() = login()
    fun accountCheck() = login()
}
