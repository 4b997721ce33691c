package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.evneren.star4d.R
import com.evneren.star4d.base.BaseWebViewActivity
import com.evneren.star4d.util.ValidateModel
import io.reactivex.rxjava3.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject

/**
 * The join-now page of the main screen: the player's details, the terms, and the verification
 * that a registration may need before the first log-in.
 */
class RegisterFragment : BaseFragment() {

    val viewModel: PasswordViewModel by viewModel()
    private val eventBus: ResultDispatcher by inject()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentRegisterBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as FragmentRegisterBinding
        bindViewModel(viewModel)
        viewModel.compositeDisposable.emit(lifecycleEvents())

        viewModel.currencyManager.getCurrency()?.let { currency ->
            viewModel.selectedCurrency.emit(currency)
            viewModel.countryCodeInput.emit(currency.mobileCode ?: "")
            binding.mobileCodeTextView.text = getString(R.string.mobile_code_value, currency.mobileCode ?: "")
        }

        viewModel.subscribe(binding.fullNameEditText.editTextChanges(), Consumer { viewModel.fullNameInput.emit(it) })
        viewModel.subscribe(binding.emailEditText.editTextChanges(), Consumer { viewModel.emailInput.emit(it) })
        viewModel.subscribe(binding.passwordEditText.editTextChanges(), Consumer { viewModel.passwordInput.emit(it) })
        viewModel.subscribe(binding.birthdayEditText.editTextChanges(), Consumer { viewModel.birthdayInput.emit(it) })
        viewModel.subscribe(binding.phoneEditText.editTextChanges(), Consumer { viewModel.phoneNumberInput.emit(it) })
        viewModel.subscribe(binding.referralCodeEditText.editTextChanges(), Consumer { viewModel.referralCodeInput.emit(it) })
        viewModel.subscribe(binding.promoCodeEditText.editTextChanges(), Consumer { viewModel.promoCodeInput.emit(it) })
        binding.termsCheckBox.setOnCheckedChangeListener { _, checked -> viewModel.termsAccepted.emit(checked) }

        observe(binding.registerButton.throttleClicks(500L)) { onRegisterClick(binding) }
        observe(binding.verifyButton.throttleClicks(500L)) { viewModel.verifyOtp() }

        observe(viewModel.fullNameValidation) { showValidation(binding.fullNameEditText, it) }
        observe(viewModel.emailValidation) { showValidation(binding.emailEditText, it) }
        observe(viewModel.passwordValidation) { showValidation(binding.passwordEditText, it) }
        observe(viewModel.phoneValidation) { showValidation(binding.phoneEditText, it) }
        observe(viewModel.birthdayValidation) { showValidation(binding.birthdayEditText, it) }
        observe(viewModel.messageEvent) { showMessage(it) }
        observe(viewModel.errorEvent) { showError(it) }
        observe(viewModel.pendingMessage) {
            binding.pendingMessageTextView.text = it
            binding.verifyButton.visibility = View.VISIBLE
        }
        observe(viewModel.webViewEvent) { page ->
            val intent = Intent(requireContext(), BaseWebViewActivity::class.java)
            intent.putExtra("URL", page.url)
            page.title?.let { intent.putExtra("TITLE", it) }
            page.titleId?.let { intent.putExtra("TITLE_ID", it) }
            startActivity(intent)
        }
        // A verified registration signs in on the log-in page.
        observe(viewModel.dismissEvent) { eventBus.post("NAVIGATE_LOGIN", null) }
        // A registration that signed the player in starts the main screen again.
        observe(viewModel.homeEvent, ScreenEventConsumer(this, 28))
        initEvent.emit(Unit)
    }

    /** A referral code handed in from an affiliate link fills its field. */
    fun submitInput(input: String) {
        (binding as FragmentRegisterBinding?)?.referralCodeEditText?.setText(input)
        viewModel.referralCodeInput.emit(input)
    }

    private fun onRegisterClick(binding: FragmentRegisterBinding) {
        val required = listOf(
            Triple(binding.fullNameEditText, viewModel.fullNameValidation, R.string.full_name_is_required),
            Triple(binding.emailEditText, viewModel.emailValidation, R.string.email_is_required),
            Triple(binding.passwordEditText, viewModel.passwordValidation, R.string.password_is_required),
            Triple(binding.phoneEditText, viewModel.phoneValidation, R.string.mobile_is_required),
        )
        var valid = true
        for ((field, validation, message) in required) {
            if (field.text.isNullOrBlank()) {
                validation.emit(ValidateModel(ValidationStatus.ERROR, getString(message)))
                valid = false
            }
        }
        if (!valid) return
        if (viewModel.termsAccepted.current() != true) {
            showMessage(getString(R.string.please_accept_the_terms_and_conditions))
            return
        }
        viewModel.register()
    }

    private fun showValidation(field: EditText, model: ValidateModel) {
        field.error = if (model.status == ValidationStatus.ERROR) model.message ?: model.messageRes?.let { getString(it) } else null
    }
}
