package com.evneren.star4d.module.wallet.ui.activity

import android.os.Bundle
import android.widget.ArrayAdapter
import com.evneren.star4d.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityBankBinding
import unnamed.BankViewModel
import unnamed.BaseActivity
import unnamed.throttleClick

/**
 * Adds a bank account for withdrawals: pick the bank, type the account number and holder name,
 * save. Opened from the withdrawal screen, which loads its banks again afterwards.
 */
class BankActivity : BaseActivity() {

    lateinit var binding: ActivityBankBinding
    private val viewModel: BankViewModel by viewModel()

    override fun getToolbarTitle(): String = getString(R.string.add_bank)

    override fun getShouldShowHomeUp(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankBinding.inflate(layoutInflater)
        setupEdgeToEdge(binding)
        bindEvents(viewModel)
        observe(viewModel.bankOptions) { options ->
            binding.bankSpinner.adapter = ArrayAdapter(
                this, android.R.layout.simple_spinner_dropdown_item, options.map { it.name.orEmpty() }
            )
        }
        observe(viewModel.bankHolder) { binding.holderNameEditText.setEditTextText(it) }
        observe(viewModel.closeEvent) { finish() }
        binding.saveButton.throttleClick(getDisposeBag()) {
            viewModel.addBank(
                binding.bankSpinner.selectedItemPosition,
                binding.accountNoEditText.getEditTextText(),
                binding.holderNameEditText.getEditTextText()
            )
        }
        viewModel.loadBankOptions()
    }
}
