/*
 * Runs the profile edit form. A User taken from the launching intent seeds the view model, which
 * fills the name, mobile, email, gender and date-of-birth fields and reports field errors. Field
 * edits and throttled clicks on gender, date of birth and update flow into the view model's
 * subjects. Its output streams fill the fields again, drive the currency display and gender
 * picker, go back, finish, or show a success dialog. initEvent is fired only after every binding
 * and observer is in place.
 */
package com.evneren.star4d.module.account.ui.activity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.evneren.star4d.R
import com.evneren.star4d.server.response.User
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionConsumer3
import unnamed.ActionDispatcher2
import unnamed.ActionDispatcher5
import unnamed.BaseActivity
import unnamed.EditProfileBinding
import unnamed.EmailViewModel
import unnamed.LiveDataFactory.create as liveData
import unnamed.throttleClicks

class EditProfileActivity : BaseActivity() {

    private val viewModel: EmailViewModel by viewModel()
    private lateinit var binding: EditProfileBinding
    /**
     * Holds the user read from the intent, and is bound below into viewModel.userData.
     */
    private val userEvent = liveData<User>()
    private val messageEvent = liveData<String>()
    override fun getToolbarTitle(): String = getString(R.string.edit_profile)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the user passed under "OBJECT", picking the getter by the expected type
        intent?.let {
            val kClass: KClass<*> = User::class
            val extra: Any? = when {
                kClass == String::class -> it.getStringExtra("OBJECT")
                kClass == Int::class -> it.getIntExtra("OBJECT", 0)
                kClass == Double::class -> it.getDoubleExtra("OBJECT", 0.0)
                kClass == Boolean::class -> it.getBooleanExtra("OBJECT", false)
                // With User as the expected type, this branch yields the extra only when User
                // implements Parcelable; otherwise extra stays null and nothing is pushed to
                // userEvent.
                Parcelable::class.java.isAssignableFrom(User::class.java) -> {
                    // API 33 and later use the typed getParcelableExtra overload. Older releases
                    // read a plain Parcelable and cast it with as?, so a value of another type
                    // becomes null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getParcelableExtra("OBJECT", User::class.java)
                    } else {
                        it.getParcelableExtra<Parcelable>("OBJECT") as? User
                    }
                }
                else -> null
            }
            (extra as? User)?.let { user ->
                userEvent.onNext(user)
            }
        }
        binding = EditProfileBinding.inflate(layoutInflater)
        setupView(binding)
        registerViewModel(viewModel)

        viewModel.activityHandler.onNext(activityHandler())
        // The user read from the intent reaches the view model only through this binding.
        viewModel.bindInput(userEvent, viewModel.userData::onNext)
        viewModel.bindInput(initEvent, viewModel.checkLogin::onNext)
        viewModel.bindInput(messageEvent, viewModel.messageText::onNext)
        viewModel.bindInput(binding.nameEditText.editTextChanges, viewModel.nameText::onNext)
        viewModel.bindInput(binding.mobileEditText.editTextChanges, viewModel.mobileText::onNext)
        viewModel.bindInput(binding.emailEditText.editTextChanges, viewModel.emailText::onNext)
        viewModel.bindInput(binding.genderEditText.throttleClick, viewModel.genderButtonClicked::onNext)
        viewModel.bindInput(binding.updateButton.throttleClicks(500L), viewModel.updateButtonClicked::onNext)
        viewModel.bindInput(binding.dobEditText.throttleClick, viewModel.dobButtonClicked::onNext)
        viewModel.bindInput(viewModel.dialogEvent.liveData, viewModel.dialogEvent::invoke)

        observe(viewModel.nameValue) { binding.nameEditText.setEditTextText(it) }
        observe(viewModel.mobileValue) { binding.mobileEditText.setEditTextText(it) }
        observe(viewModel.emailValue) { binding.emailEditText.setEditTextText(it) }
        // genderValue carries a string resource id, which is resolved with getString before
        // display.
        observe(viewModel.genderValue) { binding.genderEditText.setEditTextText(getString(it)) }
        observe(viewModel.dobValue) { binding.dobEditText.setEditTextText(it) }
        observe(viewModel.selectedCurrency, ActionDispatcher5(binding, 13))
        observe(viewModel.genderPicker, ActionConsumer3(this, 12))
        observe(viewModel.nameError) { binding.nameEditText.setValidateError(this, it) }
        observe(viewModel.mobileError) { binding.mobileEditText.setValidateError(this, it) }
        observe(viewModel.emailError) { binding.emailEditText.setValidateError(this, it) }

        observe(viewModel.goBackEvent) { goBack() }
        observe(viewModel.finishEvent) { finish() }
        // The view model's userEvent carries the message text, which is shown in the success
        // dialog under the edit-profile title.
        observe(viewModel.userEvent) {
            showSuccessDialog(
                getString(R.string.edit_profile),
                it,
            )
        }
        // initEvent feeds viewModel.checkLogin. Emitting it last means every output stream above
        // already has its observer when the view model reacts.
        initEvent.onNext(Unit)
    }

    override fun getShouldShowHomeUp(): Boolean = true

    companion object {
        const val INITIAL_STATE = 0
    }
    /**
     * Reads selectedDate from the view model each time it is accessed, so code that holds the
     * activity can reach it.
     */
    val selectedDate get() = viewModel.selectedDate
    /** The update's message; the screen closes when it is answered (ActionDispatcher2 12). */
    fun showSuccessDialog(title: String, message: String) = ActionDispatcher2(this, 12).accept(message)
}
