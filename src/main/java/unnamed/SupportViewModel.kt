package unnamed

import android.app.Application
import com.evneren.star4d.util.ValidateModel
import org.koin.core.component.inject

/**
 * The register-with-OTP form: what the user typed (password and its confirmation, the referral
 * code and affiliate group from an affiliate link), each field's validation shown under it (the
 * server's field errors land there too), and the WhatsApp contact the support button opens.
 */
class SupportViewModel(application: Application) : BaseViewModel(application) {

    override fun getRequestTag(): String = "register"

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
}
