package unnamed

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.evneren.star4d.R
import com.evneren.star4d.base.GenderData
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.base.SpinnerModelListData
import com.evneren.star4d.server.body.UpdateProfileParam
import com.evneren.star4d.server.response.Currency
import com.evneren.star4d.server.response.User
import com.evneren.star4d.util.ValidateModel
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * Edit-profile screen: fills the fields from the user handed in, lets the user pick a gender (in
 * the picker screen) and a date of birth (in a date dialog), checks the fields and sends the
 * update. The mobile number is sent with the currency's mobile code in front of it.
 */
class EmailViewModel(
    application: Application,
    @JvmField val repository: ApiRepository,
    val sessionManager: PreferenceStore,
    val resultDispatcher: ResultDispatcher
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "edit_profile"

    val activityHandler = ValueSubject<Context>()
    val userData = ValueSubject<User>()
    val checkLogin = EventSubject<Unit>()
    val messageText = ValueSubject<String>()

    /** The fields' texts as typed. */
    val nameText = ValueSubject<CharSequence>("")
    val mobileText = ValueSubject<CharSequence>("")
    val emailText = ValueSubject<CharSequence>("")
    val genderButtonClicked = EventSubject<Unit>()
    val dobButtonClicked = EventSubject<Unit>()
    val updateButtonClicked = EventSubject<Unit>()

    /** The values the update sends. */
    @JvmField
    val name = ValueSubject("")
    @JvmField
    val phone = ValueSubject("")
    @JvmField
    val email = ValueSubject("")
    @JvmField
    val dob = ValueSubject("")
    @JvmField
    val genderData = ValueSubject<GenderData>()
    @JvmField
    val currency = ValueSubject<Currency>()
    val genderList = ValueSubject(arrayListOf(GenderData("m", R.string.male), GenderData("f", R.string.female)))

    /** What the fields show. */
    val nameValue = ValueSubject<String>()
    val mobileValue = ValueSubject<String>()
    val emailValue = ValueSubject<String>()
    val dobValue = ValueSubject<String>()
    val genderValue = ValueSubject<Int>()

    @JvmField
    val nameValidation = ValueSubject<ValidateModel>()
    @JvmField
    val phoneValidation = ValueSubject<ValidateModel>()
    @JvmField
    val emailValidation = ValueSubject<ValidateModel>()
    @JvmField
    val dobValidation = ValueSubject<ValidateModel>()
    val nameError get() = nameValidation
    val fullNameValidation get() = nameValidation
    val mobileError get() = phoneValidation
    val emailError get() = emailValidation

    val goBackEvent = EventSubject<Unit>()
    val finishEvent = EventSubject<Unit>()
    /** The answer's message, shown in the success dialog. */
    val userEvent = EventSubject<String>()
    val dialogEvent = DateDialogEvent()

    init {
        subscribe(userData) { showUser(it) }
        subscribe(checkLogin) { if (userData.value == null) goBackEvent.emit(Unit) }
        subscribe(nameText) { name.emit(it.toString()) }
        subscribe(mobileText) { phone.emit(it.toString()) }
        subscribe(emailText) { email.emit(it.toString()) }
        subscribe(genderButtonClicked) {
            spinnerEvents.emit(
                SpinnerModel(
                    R.string.gender,
                    null,
                    ArrayList(genderList.value.orEmpty().map { SpinnerModelListData(labelId = it.labelId) })
                )
            )
        }
        subscribe(resultDispatcher.selected) { selection ->
            genderList.value?.getOrNull(selection.positionSelected)?.let { selectGender(it) }
        }
        subscribe(dobButtonClicked) { dialogEvent.liveData.emit(Unit) }
        subscribe(updateButtonClicked) { updateProfile() }
    }

    private fun showUser(user: User) {
        nameValue.emit(user.name ?: "")
        emailValue.emit(user.email ?: "")
        user.dob?.let {
            dob.emit(it)
            dobValue.emit(it)
        }
        val genders = genderList.value.orEmpty()
        (genders.firstOrNull { it.id == user.gender } ?: genders.firstOrNull())?.let { selectGender(it) }
        // The user's currency from the master list, else the one kept for the app.
        val userCurrency = sessionManager.getMasterData()?.currencyList?.lastOrNull { it?.currency == user.currency }
            ?: sessionManager.getCurrency()
        userCurrency?.let { currency.emit(it) }
        val code = userCurrency?.mobileCode ?: ""
        val mobile = user.mobile ?: ""
        mobileValue.emit(if (code.isNotEmpty() && mobile.startsWith(code)) mobile.substring(code.length) else mobile)
    }

    private fun selectGender(gender: GenderData) {
        genderData.emit(gender)
        gender.labelId?.let { genderValue.emit(it) }
    }

    /** Checks the fields; with name, phone and date of birth given, sends the update. */
    fun updateProfile() {
        val dobValid = dob.value.orEmpty().isNotEmpty()
        val nameValid = name.value.orEmpty().isNotEmpty()
        val phoneValid = phone.value.orEmpty().isNotEmpty()
        Logger.updateValidation(R.string.dob_is_required, dobValid, null, 2, dobValidation)
        Logger.updateValidation(R.string.full_name_is_required, nameValid, null, 2, nameValidation)
        Logger.updateValidation(R.string.phone_number_is_required, phoneValid, null, 2, phoneValidation)
        Logger.updateValidation(R.string.email_is_required, email.value.orEmpty().isNotEmpty(), null, 2, emailValidation)
        if (!dobValid || !nameValid || !phoneValid) return

        loadingState.emit(LoadingState.DISPLAY_LOADING)
        val param = UpdateProfileParam()
        param.dob = dob.value
        param.gender = genderData.value?.id
        param.name = name.value
        param.mobile = (currency.value?.mobileCode ?: "") + phone.value
        param.email = email.value
        val requestTag = generateRandomId()
        request(
            repository.api(ProfileApi::class.java, requestTag).updateProfile(param)!!,
            {
                loadingState.emit(LoadingState.SUCCESS)
                userEvent.emit(it?.message ?: "")
            },
            { handleError(it, true) },
            true,
            requestTag
        )
    }

    /** The date-of-birth dialog: each request on liveData opens it; a picked date fills the field. */
    inner class DateDialogEvent {
        val liveData = EventSubject<Unit>()

        operator fun invoke(request: Unit) {
            val activity = activityHandler.value as? FragmentActivity ?: return
            val picker = MaterialDatePicker.Builder.datePicker().setTitleText(R.string.date_of_birth).build()
            picker.addOnPositiveButtonClickListener { selection ->
                val date = AmountFormatter.format(selection, "yyyy-MM-dd")
                dob.emit(date)
                dobValue.emit(date)
            }
            picker.show(activity.supportFragmentManager, "date_of_birth")
        }
    }
    val userResponse get() = userData
    val dobTextData get() = dob
    val selectedGender get() = genderData
    val selectedCurrency get() = currency
    val clickEvent get() = updateButtonClicked
    val emailInput get() = email
    val emailSubmit get() = emailValue
    val selectedDate = EventSubject<String>().also { s -> subscribe(s) { dob.emit(it); dobValue.emit(it) } }
}
