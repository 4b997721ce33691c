/*
 * Runs the password-change form. Text from the current, new and confirmation fields and throttled
 * update-button clicks go into the view model's subjects. The view model's streams come back as
 * field errors or close the screen.
 */
package com.evneren.star4d.module.account.ui.activity

import android.os.Bundle
import com.evneren.star4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseActivity
import unnamed.ChangePasswordBinding
import unnamed.ChangePasswordViewModel
import unnamed.throttleClicks

class ChangePasswordActivity : BaseActivity() {

    private val viewModel: ChangePasswordViewModel by viewModel()
    private lateinit var binding: ChangePasswordBinding

    override fun getToolbarTitle(): String = getString(R.string.change_password)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangePasswordBinding.inflate(layoutInflater)
        setupView(binding)
        // The view model is registered and handed the activity handler before any input is bound
        // to it.
        registerViewModel(viewModel)

        viewModel.activityHandler.onNext(activityHandler())
        viewModel.bindInput(binding.currentPasswordEditText.editTextChanges, viewModel.currentPasswordText::onNext)
        viewModel.bindInput(binding.newPasswordEditText.editTextChanges, viewModel.newPasswordText::onNext)
        viewModel.bindInput(binding.confirmNewPasswordEditText.editTextChanges, viewModel.confirmNewPasswordText::onNext)
        viewModel.bindInput(binding.updateButton.throttleClicks(500L), viewModel.updateButtonClicked::onNext)

        // Each of these three streams becomes the validation error of a separate field:
        // loadingEvent on the current password, errorEvent on the new password and messageEvent on
        // the confirmation.
        observe(viewModel.loadingEvent) { binding.currentPasswordEditText.setValidateError(this, it) }
        observe(viewModel.errorEvent) { binding.newPasswordEditText.setValidateError(this, it) }
        observe(viewModel.messageEvent) { binding.confirmNewPasswordEditText.setValidateError(this, it) }

        observe(viewModel.finishEvent) { finish() }
    }

    override fun getShouldShowHomeUp(): Boolean = true

    companion object {
        const val INITIAL_STATE = 0
    }
}
