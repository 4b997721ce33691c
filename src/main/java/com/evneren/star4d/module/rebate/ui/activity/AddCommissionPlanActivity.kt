/*
 * Builds a commission plan screen. It reads an optional cover from the launching intent, inflates
 * the layout, registers the ScreenController view model and wires three groups of bindings. Only
 * after that does it emit onCreateTrigger, so onScreenCreated runs once every output is already
 * bound. User input flows into view model handlers through bindInput, and results come back
 * through bindOutput to the slider, the text views and the list adapter.
 */
package com.evneren.star4d.module.rebate.ui.activity

import androidx.lifecycle.MutableLiveData

import android.os.Bundle
import android.widget.Toast
import com.evneren.star4d.R
import com.evneren.star4d.server.response.GetCommPlanCover
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AddCommissionPlanBinding
import unnamed.BaseActivity
import io.reactivex.rxjava3.core.Observable.create as CallbackObservable
import unnamed.CommissionPlanState
import unnamed.LiveDataFactory
import unnamed.ScreenController
import unnamed.getObject

class AddCommissionPlanActivity : BaseActivity() {

    private lateinit var binding: AddCommissionPlanBinding
    private val viewModel: ScreenController by viewModel()
    /**
     * Set only when the intent carries a GetCommPlanCover under the "OBJECT" key; with no intent
     * or no such extra, setValue is never called.
     */
    private val selectedCover = LiveDataFactory.create<GetCommPlanCover>()
    /**
     * Starts with a CommissionPlanState, which serves as the list's adapter, the source of level
     * item clicks and the target of planList updates.
     */
    val adapterData = MutableLiveData(CommissionPlanState())

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun getToolbarTitle(): String = getString(R.string.add_plan)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            it.getObject<GetCommPlanCover>("OBJECT")?.let { cover -> selectedCover.setValue(cover) }
        }
        binding = AddCommissionPlanBinding.inflate(layoutInflater).apply {
            // The adapter is attached before setupContentView, so the list already has it when the
            // content is shown.
            recyclerView.adapter = adapterData.getValue()
            setupContentView(this)
        }
        registerViewModel(viewModel)
        setupEventBinding()
        setupOutputBinding()
        setupSignalBinding()
        onCreateTrigger.onNext(Unit)
    }

    private fun setupEventBinding() {
        with(binding) {
            with(viewModel) {
                // Hands the activity's dispose bag to the view model before any binding is made.
                compositeDisposable.onNext(getDisposeBag())
                bindInput(onCreateTrigger) { onScreenCreated() }
                bindInput(onResumeTrigger) { onScreenResumed() }
                bindInput(onRefreshTrigger) { onScreenRefreshed() }
                bindInput(planNameEditText.textChanges()) { onPlanNameChanged(it) }
                // The non-null assertion relies on adapterData still holding the state it was
                // created with.
                bindInput(adapterData.getValue()!!.itemClick) { onLevelItemClick(it) }
                // Emits every slider movement to the view model
                val slider = commissionRatioSlider
                // The change listener is added only when this observable is subscribed, and each
                // slider value it reports is passed to onCommissionRatioChanged.
                bindInput(CallbackObservable<Float> { emitter ->
                    slider.addOnChangeListener { _, value, _ -> emitter.onNext(value) }
                }) { onCommissionRatioChanged(it) }
                // Save and back clicks go through LiveDataFactory.throttleClicks with a 500 ms
                // window before reaching their handlers.
                bindInput(LiveDataFactory.throttleClicks(saveButton, 500L)) { onSaveClick() }
                bindInput(LiveDataFactory.throttleClicks(backButton, 500L)) { onBackClick() }
            }
        }
    }

    private fun setupOutputBinding() {
        with(binding) {
            with(viewModel) {
                bindOutput(commissionRatio) { commissionRatioSlider.value = it }
                bindOutput(friendCommission) { friendCommissionTextView.text = it }
                bindOutput(minimumDeposit) {
                    // The deposit value fills the placeholder of the localized string through
                    // String.format; the turnover and member-count texts below work the same way.
                    activeMemberMinimumDepositTextView.text =
                        getString(R.string.member_must_make_minimum_deposit).format(it)
                }
                bindOutput(minimumTurnover) {
                    activeMemberValidTurnoverTextView.text =
                        getString(R.string.member_must_have_minimum_valid_turnover).format(it)
                }
                bindOutput(totalActiveMembers) {
                    totalCommissionActiveMembersTextView.text =
                        getString(R.string.total_commission_active_members).format(it)
                }
                bindOutput(planList) { adapterData.getValue()?.setData(it) }
                // closeScreen finishes without setting a result, whereas planSaved sets RESULT_OK
                // first, so the caller can tell a saved plan from a plain exit.
                bindOutput(closeScreen) { finish() }
                bindOutput(mineCommission) { mineCommissionTextView.text = it }
                bindOutput(planSaved) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun setupSignalBinding() {
        with(viewModel) {
            bindOutput(messageSignal) {
                Toast.makeText(this@AddCommissionPlanActivity, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun getShouldShowHomeUp(): Boolean = true

    val adapter get() = adapterData
    /**
     * Each read builds a new ValueSubject from the adapter state as it is at that moment.
     */
    val adapterSubject get() = unnamed.ValueSubject(adapterData.value)
}
