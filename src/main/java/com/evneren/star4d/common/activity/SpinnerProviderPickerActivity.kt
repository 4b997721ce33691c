/*
 * Picker screen for a SpinnerProviderModel passed in the intent under "OBJECT". Its options are
 * views built from the view model's group rather than a list adapter. onCreate reads the extra
 * into modelData, inflates the layout and wires the view model. vmRegister sends the model to
 * curGroup and indexes from selectedPosition to selectProvider, rebuilds or clears
 * providerListLayout from the group and clearProviderList outputs, and closes on cancel.
 * inputInitialize is fired last, after all of this wiring.
 */
package com.evneren.star4d.common.activity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.evneren.star4d.base.SpinnerProviderModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivitySpinnerProviderPickerBinding
import unnamed.BaseActivity
import unnamed.ValueSubject
import unnamed.LiveDataFactory
import unnamed.EventSubject
import unnamed.SpinnerProviderViewModel
import unnamed.clearAndAddView

class SpinnerProviderPickerActivity : BaseActivity() {

    companion object {
        const val defaultValue = 0
    }

    lateinit var binding: ActivitySpinnerProviderPickerBinding
    val viewModel: SpinnerProviderViewModel by viewModel()
    val modelData: ValueSubject<SpinnerProviderModel> = LiveDataFactory.create()
    /**
     * Passed to clearAndAddView with each group, and every index it emits is forwarded to
     * selectProvider.
     */
    private val selectedPosition = EventSubject<Int>()

    override fun getToolbarTitle() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the intent or the extra is missing or of another type, which leaves modelData
        // without a value.
        val objectData = intent?.let { intent ->
            // Android 13+ uses the typed lookup, older versions the untyped one
            val extra: Any? = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("OBJECT", SpinnerProviderModel::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerProviderModel
            }
            extra as? SpinnerProviderModel
        }
        objectData?.let { modelData.accept(it) }
        binding = ActivitySpinnerProviderPickerBinding.inflate(layoutInflater)
        setupEdgeToEdge(binding)
        vmRegister()
    }

    private fun vmRegister() {
        bindViewModel(viewModel)
        viewModel.apply {
            screenLifecycle.accept(getScreenLifecycle())
            // Qualified because the block's receiver is the view model, so an unqualified name
            // could resolve to a view model member.
            subscribeTo(this@SpinnerProviderPickerActivity.modelData) {
                curGroup.accept(it)
            }
            subscribeTo(selectedPosition) { index ->
                selectProvider(index)
            }
        }
        binding.apply {
            observe(viewModel.clearProviderList) {
                providerListLayout.removeAllViews()
            }
            observe(viewModel.group) {
                providerListLayout.clearAndAddView(
                    it,
                    this@SpinnerProviderPickerActivity,
                    selectedPosition
                )
            }
            observe(viewModel.cancel) {
                closeActivity()
            }
        }
        observe(viewModel.toolbarTitle) {
            binding.toolbarLayout.toolbar.title = it
        }
        viewModel.inputInitialize.accept(Unit)
    }

    override fun getShouldShowHomeUp(): Boolean = true

}
