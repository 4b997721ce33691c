/*
 * Wires the edit-profile screen through Rx subjects. The init block subscribes handlers to the
 * screen's inputs: typed texts flow into name, phone and email, the gender button emits a picker
 * model built from genderList, and the date button emits a dialog request. Each user on userData
 * both refills the display values and reaches a second callback, and resultDispatcher's results go
 * to another callback. Many getters return an existing subject under a second name, so emitting to
 * either reaches the same subscribers.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.evneren.star4d.R
import com.evneren.star4d.base.GenderData
import com.evneren.star4d.base.SpinnerModel
import com.evneren.star4d.base.SpinnerModelListData
import com.evneren.star4d.server.response.Currency
import com.evneren.star4d.server.response.User
import com.evneren.star4d.util.ValidateModel
import com.google.android.material.datepicker.MaterialDatePicker
import io.reactivex.rxjava3.core.Observable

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

    /**
     * Holds the current screen context; the date dialog opens only when it is a BaseActivity.
     */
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
    /**
     * Source of the picker's options; while unset the picker opens with no entries.
     */
    val genderList = ValueSubject<ArrayList<GenderData>>()

    /** What the fields show. */
    val nameValue = ValueSubject<String>()
    val mobileValue = ValueSubject<String>()
    val emailValue = ValueSubject<String>()
    /**
     * dobValue is dob itself, so a picked date both shows in the field and is what the update
     * sends.
     */
    val dobValue get() = dob
    /**
     * Maps each selected gender to its label resource; !! throws if that gender has no labelId.
     */
    val genderValue: Observable<Int> get() = genderData.map { it.labelId!! }

    @JvmField
    val nameValidation = ValueSubject<ValidateModel>()
    @JvmField
    val phoneValidation = ValueSubject<ValidateModel>()
    @JvmField
    val emailValidation = ValueSubject<ValidateModel>()
    @JvmField
    val dobValidation = ValueSubject<ValidateModel>()
    /**
     * These getters return the validation subjects themselves, so nameError, fullNameValidation
     * and nameValidation are one subject, as are mobileError and phoneValidation.
     */
    val nameError get() = nameValidation
    val fullNameValidation get() = nameValidation
    val mobileError get() = phoneValidation
    val emailError get() = emailValidation

    val goBackEvent = EventSubject<Unit>()
    /** The gender list for the picker screen (ActionConsumer3 12). */
    val genderPicker = EventSubject<SpinnerModel>()
    val finishEvent = EventSubject<Unit>()
    /** The answer's message, shown in the success dialog. */
    val userEvent = EventSubject<String>()
    val dialogEvent = DateDialogEvent()

    init {
        // userData has two subscribers, the callback of kind 16 and showUser, and each user
        // emitted reaches both.
        subscribe(userData, MultiActionCallback(this, 16))
        subscribe(userData) { showUser(it) }
        // Emits goBackEvent only while no user has arrived.
        subscribe(checkLogin) { if (userData.value == null) goBackEvent.emit(Unit) }
        // toString copies the typed CharSequence, so the stored value does not change with later
        // edits of an Editable.
        subscribe(nameText) { name.emit(it.toString()) }
        subscribe(mobileText) { phone.emit(it.toString()) }
        subscribe(emailText) { email.emit(it.toString()) }
        subscribe(genderButtonClicked) {
            // The picker carries only the gender labels, in genderList's order.
            genderPicker.emit(
                SpinnerModel(
                    R.string.gender,
                    null,
                    ArrayList(genderList.value.orEmpty().map { SpinnerModelListData(labelId = it.labelId) })
                )
            )
        }
        subscribe(resultDispatcher.results, CallbackDispatcher(this, 15))
        subscribe(dobButtonClicked) { dialogEvent.liveData.emit(Unit) }
        subscribe(updateButtonClicked, ActionConsumer3(this, 13))
    }

    /** The name, email and mobile the user has; the mobile without the currency's code, which the field shows before it. */
    private fun showUser(user: User) {
        nameValue.emit(user.name ?: "")
        emailValue.emit(user.email ?: "")
        // With no currency yet the code is blank and the mobile shows whole; code "60" and mobile
        // "60123456" show "123456".
        val code = currency.value?.mobileCode ?: ""
        val mobile = user.mobile ?: ""
        mobileValue.emit(if (code.isNotEmpty() && mobile.startsWith(code)) mobile.substring(code.length) else mobile)
    }

    /** The date-of-birth dialog: each request on liveData opens it; a picked date fills the field. */
    inner class DateDialogEvent {
        val liveData = EventSubject<Unit>()

        operator fun invoke(request: Unit) {
            // Without a BaseActivity context there is no fragment manager to show the picker, so
            // the request is dropped.
            val activity = activityHandler.value as? BaseActivity ?: return
            val picker = MaterialDatePicker.Builder.datePicker().setTitleText(R.string.date_of_birth).build()
            picker.addOnPositiveButtonClickListener(CrashlyticsAnalyticsBridge(activity))
            picker.show(activity.supportFragmentManager, "date_of_birth")
        }
    }
    /**
     * userResponse, dobTextData, selectedGender, selectedCurrency, clickEvent and emailInput are
     * userData, dob, genderData, currency, updateButtonClicked and email; emailSubmit is
     * emailValue, the shown text, not the sent email.
     */
    val userResponse get() = userData
    val dobTextData get() = dob
    val selectedGender get() = genderData
    val selectedCurrency get() = currency
    val clickEvent get() = updateButtonClicked
    val emailInput get() = email
    val emailSubmit get() = emailValue
    /**
     * Each picked date string is copied into dob, so it also reaches dobValue and dobTextData.
     */
    val selectedDate = EventSubject<String>().also { s -> subscribe(s) { dob.emit(it) } }
}
