/*
 * Runs the add-member form. It inflates the AffiliateGroupBinder layout, registers
 * SignupViewModel, binds inputs, outputs and signals, and emits onCreateTrigger last. Name, mobile
 * and password edits, group field and save clicks, and picks from groupPicker go to the view
 * model. It sends back the chosen group name, the save button's enabled state and one validation
 * error per field.
 */
package com.evneren.star4d.module.rebate.ui.activity

import android.os.Bundle
import android.widget.Toast
import com.evneren.star4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AffiliateGroupBinder
import unnamed.BaseActivity
import unnamed.LiveDataFactory
import unnamed.SignupViewModel

class AddNewMemberActivity : BaseActivity() {

    private lateinit var binding: AffiliateGroupBinder
    private val viewModel: SignupViewModel by viewModel()

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun getToolbarTitle(): String = getString(R.string.add_new_member)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val newMemberBinding = AffiliateGroupBinder.inflate(layoutInflater)
        binding = newMemberBinding
        setupContentView(newMemberBinding)
        registerViewModel(viewModel)
        setupEventBinding()
        setupOutputBinding()
        setupSignalBinding()
        onCreateTrigger.onNext(Unit)
    }

    private fun setupEventBinding() {
        with(binding) {
            with(viewModel) {
                // Gives the view model the activity's dispose bag before any input or output is
                // bound.
                compositeDisposable.onNext(getDisposeBag())
                bindInput(onCreateTrigger) { onScreenCreated() }
                bindInput(onResumeTrigger) { onScreenResumed() }
                bindInput(onRefreshTrigger) { onScreenRefreshed() }
                bindInput(passwordEditText.textChanges()) { onPasswordChanged(it) }
                bindInput(nameEditText.textChanges()) { onNameChanged(it) }
                bindInput(mobileEditText.textChanges()) { onMobileChanged(it) }
                // A click on the group field only notifies the view model; the chosen group
                // arrives separately through groupPicker.selected.
                bindInput(affiliateGroupEditText.throttleClick) { onAffiliateGroupClick() }
                bindInput(LiveDataFactory.throttleClicks(saveButton, 500L)) { onSaveClick() }
                bindInput(groupPicker.selected) { onAffiliateGroupSelected(it) }
            }
        }
    }

    private fun setupOutputBinding() {
        with(binding) {
            with(viewModel) {
                bindOutput(affiliateGroupName) { affiliateGroupEditText.setEditTextText(it) }
                // The save button's enabled state comes only from the view model, which gets every
                // field's text changes.
                bindOutput(saveButtonEnabled) { saveButton.isEnabled = it }
                bindOutput(nameError) { nameEditText.setValidateError(this@AddNewMemberActivity, it) }
                bindOutput(mobileError) { mobileEditText.setValidateError(this@AddNewMemberActivity, it) }
                bindOutput(passwordError) { passwordEditText.setValidateError(this@AddNewMemberActivity, it) }
                bindOutput(affiliateGroupError) {
                    affiliateGroupEditText.setValidateError(this@AddNewMemberActivity, it)
                }
            }
        }
    }

    private fun setupSignalBinding() {
        with(viewModel) {
            // A successful add returns RESULT_OK to the caller and closes the screen, while
            // successMessage is shown separately as a short toast.
            bindOutput(memberAdded) {
                setResult(RESULT_OK)
                finish()
            }
            bindOutput(successMessage) {
                Toast.makeText(this@AddNewMemberActivity, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getShouldShowHomeUp(): Boolean = true
}
