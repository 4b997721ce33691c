/*
 * Binds every input of the add-bank form into its ChangeHandler view model and observes the view
 * model's outputs back onto the fields. Those outputs are the bank name shown in the bank field
 * and one validation result for each of the three fields. The bank options are requested last,
 * after all bindings and observers are in place.
 */
package com.evneren.star4d.module.wallet.ui.activity

import android.os.Bundle
import com.evneren.star4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionCallback
import unnamed.ActionConsumer2
import unnamed.ActionConsumer3
import unnamed.ActionDispatcher2
import unnamed.ActionDispatcher5
import unnamed.ActivityBankBinding
import unnamed.BaseActivity
import unnamed.ChangeHandler
import unnamed.throttleClicks

/**
 * Adds a bank account for withdrawals: pick the bank, type the account number and holder name,
 * save. Opened from the withdrawal screen, which loads its banks again afterwards.
 */
class BankActivity : BaseActivity() {

    lateinit var binding: ActivityBankBinding
    private val viewModel: ChangeHandler by viewModel()

    override fun getToolbarTitle(): String = getString(R.string.add_bank)

    override fun getShouldShowHomeUp(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankBinding.inflate(layoutInflater)
        setupEdgeToEdge(binding)
        bindEvents(viewModel)
        with(viewModel) {
            // The bank field opens the picker with the bank names (ActionCallback 0); its pick comes
            // back as "SPINNER_SELECTION" (ActionDispatcher5 0).
            bindInput(binding.bankSpinner.throttleClick, ActionCallback(this, 0))
            // Events from spinnerEvents2 are forwarded unchanged into spinnerEvents.
            bindInput(spinnerEvents2, spinnerEvents::onNext)
            bindInput(config.results, ActionDispatcher5(this, 0))
            // Account number edits go through ActionConsumer2, while holder-name edits are written
            // straight into accountName as plain strings.
            bindInput(binding.accountNoEditText.editTextChanges, ActionConsumer2(this, 0))
            bindInput(binding.holderNameEditText.editTextChanges) { accountName.onNext(it.toString()) }
            // Save checks the fields and sends the new account (ActionConsumer3 0).
            bindInput(binding.saveButton.throttleClicks(500L), ActionDispatcher2(this, 18))
            bindInput(changeEvent, ActionConsumer3(this, 0))
        }
        // The picked bank's name is written into the bank field's text.
        observe(viewModel.bankName) { binding.bankSpinner.setEditTextText(it) }
        observe(viewModel.bankValidation) { binding.bankSpinner.setValidateError(this, it) }
        observe(viewModel.accountValidation) { binding.accountNoEditText.setValidateError(this, it) }
        observe(viewModel.nameValidation) { binding.holderNameEditText.setValidateError(this, it) }
        viewModel.loadBankOptions()
    }
}
