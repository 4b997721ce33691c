package com.evneren.star4d.module.affiliate.ui.activity

import android.os.Bundle
import base.BaseActivity
import databinding.AddNewMemberBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.throttleClicks
import viewmodel.AddNewMemberViewModel

class AddNewMemberActivity : BaseActivity() {
    private lateinit var binding: AddNewMemberBinding

    private val viewModel by viewModel<AddNewMemberViewModel>()

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun shouldShowBackButton() = true
    override fun getToolbarTitle() = getString(2131820589)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AddNewMemberBinding.inflate(layoutInflater)
        // Base view model wiring follows view setup so shared handlers can bind to the inflated
        // layout.
        setupView(binding)

        setupBaseViewModel(viewModel)

        val input = object : AddNewMemberViewModel.Input {
            override fun activityHandler() = getActivityHandler()

            override fun onViewCreated() = viewCreated

            override fun onRefresh() = refreshEvent

            override fun onRetry() = retryEvent

            // On username text change
            override fun onUsernameChanged() = binding.etUsername.textChanges()

            // On email text changed
            override fun onEmailChanged() = binding.etEmail.textChanges()

            // When password text changed
            override fun onPasswordChanged() = binding.etPwd.textChanges()

            // The commission plan field acts as a button, so its clicks are throttled like the
            // save button.
            override fun onCommissionPlanClick() = binding.etCommissionPlan.throttleClick

            // A 500 ms throttle prevents a double tap from submitting the same member twice.
            override fun onSaveClick() = binding.saveButton.throttleClicks(500L)
        }
        viewModel.setupInput(input)

        // set if submit button is enable or not
        viewModel.isSaveButtonEnabled.observeOnUi { binding.saveButton.isEnabled = it }

        // set if commission plan text field is enable or not
        viewModel.isCommissionPlanEnabled.observeOnUi { binding.etCommissionPlan.isEnabled = it }

        // show error message for username
        viewModel.usernameError.observeOnUi { binding.etUsername.setValidateError(getString(it)) }

        // show error message for email
        viewModel.emailError.observeOnUi { binding.etEmail.setValidateError(getString(it)) }

        // show error message for password
        viewModel.passwordError.observeOnUi { binding.etPwd.setValidateError(getString(it)) }

        // show error message for commission
        viewModel.commissionPlanError.observeOnUi { binding.etCommissionPlan.setValidateError(getString(it)) }

        // create member success
        viewModel.createMemberSuccess.observeOnUi {
            // RESULT_OK tells the caller a member was created; goBack below finishes without
            // setting a result.
            setResult(RESULT_OK)
            finish()
        }

        viewModel.goBack.observeOnUi { finish() }

        // Fired only after setupInput and all observers, so initial state emitted on view creation
        // is not lost.
        viewCreated.onNext(Unit)
    }

}
