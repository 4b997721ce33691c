/*
 * Runs a screen for building a commission plan. It takes an optional cover object from the
 * launching intent and attaches a tier list adapter. It then hands the text, slider, adapter and
 * click streams to AddCommissionPlanViewModel through an Input object. The view model's outputs
 * drive the error text, rate totals, colours, toasts and finishing the screen. viewCreated is
 * emitted only after the input and every observer are wired, so outputs that react to it land on a
 * bound UI.
 */
package com.evneren.star4d.module.affiliate.ui.activity

import adapter.CommissionPlanAdapter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.core.content.ContextCompat
import base.BaseActivity
import com.evneren.star4d.server.response.GetCommPlanCover
import databinding.AddCommissionPlanBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.emptySubject
import util.subjectOf
import util.throttleClicks
import util.valueChanges
import viewmodel.AddCommissionPlanViewModel

class AddCommissionPlanActivity : BaseActivity() {

    private val coverSubject = emptySubject<GetCommPlanCover>()
    private val adapterSource = subjectOf(CommissionPlanAdapter())

    private lateinit var binding: AddCommissionPlanBinding
    private val viewModel by viewModel<AddCommissionPlanViewModel>()

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun shouldShowBackButton() = true
    override fun getToolbarTitle() = getString(2131820590)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.intent?.let {
            // API 33 adds the typed getParcelableExtra. Older versions use the untyped call, and
            // the safe cast turns a missing or mismatched extra into null instead of throwing.
            val cover = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableExtra("OBJECT", GetCommPlanCover::class.java)
            } else {
                it.getParcelableExtra<Parcelable>("OBJECT") as? GetCommPlanCover
            }
            // A null cover pushes nothing, so coverSubject only ever receives a real object.
            if (cover != null) {
                coverSubject.onNext(cover)
            }
        }

        binding = AddCommissionPlanBinding.inflate(layoutInflater)
        with(binding.rvCommissionTier) {
            // The same adapter instance also supplies rateUpdates to the view model, so edits made
            // in this list are the ones the view model hears about.
            adapter = adapterSource.value
        }
        setupView(binding)

        setupBaseViewModel(viewModel)

        val input = object : AddCommissionPlanViewModel.Input {
            override fun activityHandler() = getActivityHandler()

            override fun onViewCreated() = viewCreated

            override fun onRefresh() = refreshEvent

            override fun onRetry() = retryEvent

            // On commission group name text changed
            override fun onGroupNameChanged() = binding.etGroupName.textChanges()

            // When RecyclerView item value has been updated
            override fun onCommissionRatesUpdated() = adapterSource.value!!.rateUpdates

            override fun onCommissionRatioChanged() = binding.commissionRatioSlider.valueChanges()

            override fun onSaveClick() = binding.saveButton.throttleClicks(500L)

            override fun onBackClick() = binding.backButton.throttleClicks(500L)
        }
        viewModel.setupInput(input)

        viewModel.commissionRatio.observeOnUi { binding.commissionRatioSlider.value = it }

        // update total min rate
        viewModel.totalMinRate.observeOnUi { binding.tvTotalMinRate.text = it }

        // show error message for group name
        viewModel.groupNameError.observeOnUi { binding.etGroupName.setValidateError(getString(it)) }

        // The view model emits a colour resource id, which is resolved here against this
        // activity's context.
        viewModel.minRateColor.observeOnUi {
            binding.tvTotalMinRate.setTextColor(ContextCompat.getColor(this, it))
        }

        viewModel.maxRateColor.observeOnUi {
            binding.tvTotalMaxRate.setTextColor(ContextCompat.getColor(this, it))
        }

        viewModel.successMessage.observeOnUi { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }

        // go to previous screen
        viewModel.goBack.observeOnUi { finish() }

        // update total max rate
        viewModel.totalMaxRate.observeOnUi { binding.tvTotalMaxRate.text = it }

        // commission plan saved
        viewModel.saveSuccess.observeOnUi {
            // RESULT_OK tells the caller the plan was saved. The other finish paths leave the
            // default cancelled result.
            setResult(RESULT_OK)
            finish()
        }

        viewModel.finishActivity.observeOnUi { finish() }

        viewCreated.onNext(Unit)
    }

}
