/*
 * Collects a mobile number and asks ResetPasswordViewModel to start a password reset. Edits to
 * mobileEditText and taps on the reset button flow to the model through its Input. invalidMobile
 * sets a validation error on the field, and finishWithSuccess clears focus and closes the screen.
 * One load event is sent after the inputs and observers are in place.
 */
package com.evneren.star4d.module.authenticate.ui.activity

import android.os.Bundle
import com.evneren.star4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionConsumer
import unnamed.ActivityResetPasswordBinding
import unnamed.BaseActivity
import unnamed.ResetPasswordViewModel
import unnamed.clicks
import unnamed.editTextChanges
import unnamed.setValidateError

class ResetPasswordActivity : BaseActivity() {

    override fun getShouldShowHomeUp(): Boolean = true
    override fun getToolbarTitle(): String = getString(R.string.reset_password)

    private val viewModel by viewModel<ResetPasswordViewModel>()
    private lateinit var binding: ActivityResetPasswordBinding

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setupContentView(binding)

        bindViewModel(viewModel)

        viewModel.setupInput(object : ResetPasswordViewModel.Input {
            override fun onLoad() = baseEventSubject
            // Every edit of the field is sent to the model as a change.
            override fun onMobileChange() = binding.mobileEditText.editTextChanges()
            override fun onResetPasswordClick() = binding.resetPasswordButton.clicks(500L)
        })

        viewModel.apply {
            // Each emitted value is set as the field's validation error.
            observe(invalidMobile) { binding.mobileEditText.setValidateError(it) }
            // The country code of the player's currency, with its flag, before the number.
            observe(selectedCurrency, ActionConsumer(binding, 1))
            // Focus leaves the field before the activity finishes.
            observe(finishWithSuccess) {
                binding.mobileEditText.clearFocus()
                finish()
            }
        }

        baseEventSubject.send(Unit)
    }
}
