/*
 * Holds the form's inputs and per-field validation subjects. Several read-only properties are
 * second names for the same subjects, so an emission through either name reaches both. requestOtp
 * builds the parameters from the stored currency's mobile code and the typed number. Its answer
 * goes to AffiliateLinkObserver kind 1 and failures go to ResponseCallback kind 6.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.R
import com.evneren.star4d.server.body.RegisterParams
import com.evneren.star4d.util.ValidateModel
import org.koin.core.component.inject

/**
 * The register-with-OTP form: what the user typed (password and its confirmation, the referral
 * code and affiliate group from an affiliate link), each field's validation shown under it (the
 * server's field errors land there too), and the WhatsApp contact the support button opens.
 */
class SupportViewModel(application: Application) : BaseViewModel(application) {

    override fun getRequestTag(): String = "register"

    /**
     * Koin injects this lazily; requestOtp reads the currency from it.
     */
    val cmsRepository: PreferenceStore by inject()

    val password = ValueSubject<String>()
    val confirmPassword = ValueSubject<String>()
    /** Filled from an affiliate link. */
    @JvmField
    val referralCode = ValueSubject<String>()
    @JvmField
    val affiliateGroupId = ValueSubject<String>()

    val fullNameError = ValueSubject<ValidateModel>()
    val nameText get() = fullNameError
    val mobileText = ValueSubject<ValidateModel>()
    val passwordText = ValueSubject<ValidateModel>()
    val confirmPasswordText = ValueSubject<ValidateModel>()
    val refCodeText = ValueSubject<ValidateModel>()
    val otpText = ValueSubject<ValidateModel>()

    /** The WhatsApp number to open. */
    val openWhatsAppEvent = EventSubject<String>()

    /** The mobile number typed; the one-time code goes to it. */
    @JvmField val inputText = ValueSubject<String>()
    val contactEvent get() = inputText
    val validateModel get() = mobileText
    val cmsDataManager get() = cmsRepository
    val openWhatsapp get() = openWhatsAppEvent
    /** The result of the mobile number check ([ListUtils] non-empty mapper). */
    fun onContactResult(valid: Any) = Logger.updateValidation(R.string.mobile_is_required, valid as Boolean, null, 2, mobileText)
    /** Asks the server to send the one-time code to the typed mobile number ("code-number"). */
    fun requestOtp() {
        loadingState.emit(LoadingState.DISPLAY_LOADING)
        // The mobile code is joined to the typed number with a hyphen, so code 12 and number
        // 3456789 give "12-3456789". The code is also sent alone as countryCode.
        val params = RegisterParams(countryCode = cmsRepository.getCurrency()?.mobileCode, phoneNumber = "${cmsRepository.getCurrency()?.mobileCode}-${inputText.current()}")
        // The same fresh tag goes to the client and to execute, pairing the call with its request.
        val tag = generateRandomId()
        execute(ApiClient.create(AuthService::class.java, tag, 60L).sendRegisterOtp(params), AffiliateLinkObserver(this, 1)::accept, ResponseCallback(this, 6), true, tag)
    }
}
