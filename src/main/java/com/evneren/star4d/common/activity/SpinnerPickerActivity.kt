/*
 * Shows a picker list for a SpinnerModel passed in the intent under "OBJECT" and closes with the
 * chosen item or on cancel. onCreate reads the extra into modelData, inflates the layout with the
 * adapter held in adapterData, then wires the view model. vmRegister forwards the model and
 * adapter clicks to the view model, maps its list, selectedItem, cancel and toolbarTitle outputs
 * onto the screen, and fires inputInitialize last.
 */
package com.evneren.star4d.common.activity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.evneren.star4d.base.SpinnerModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivitySpinnerPickerBinding
import unnamed.BaseActivity
import unnamed.ValueSubject
import unnamed.LiveDataFactory
import unnamed.SpinnerAdapter
import unnamed.SpinnerViewModel

class SpinnerPickerActivity : BaseActivity() {

    companion object {
        const val defaultValue = 0
    }

    lateinit var binding: ActivitySpinnerPickerBinding
    val viewModel: SpinnerViewModel by viewModel()
    val modelData: ValueSubject<SpinnerModel> = LiveDataFactory.create()
    val adapterData = ValueSubject(SpinnerAdapter())

    override fun getToolbarTitle() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the intent or the extra is missing or is not a SpinnerModel, and modelData
        // then gets no value.
        val objectData = intent?.let { intent ->
            // Android 13+ uses the typed lookup, older versions the untyped one
            val extra: Any? = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("OBJECT", SpinnerModel::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("OBJECT") as? SpinnerModel
            }
            extra as? SpinnerModel
        }
        objectData?.let { modelData.accept(it) }
        binding = ActivitySpinnerPickerBinding.inflate(layoutInflater).apply {
            recyclerView.adapter = adapterData.value
        }
        setupEdgeToEdge(binding)
        vmRegister()
    }

    private fun vmRegister() {
        bindViewModel(viewModel)
        viewModel.apply {
            screenLifecycle.accept(getScreenLifecycle())
            subscribeTo(modelData) { spinnerModel.accept(it) }
            // adapterData is built with its adapter, so value is non-null here and is the same
            // adapter set on the recycler view.
            subscribeTo(adapterData.value!!.itemClick) { onItemClicked(it) }
        }
        binding.apply {
            observe(viewModel.list) {
                (recyclerView.adapter as? SpinnerAdapter)?.submitList(it)
            }
            observe(viewModel.selectedItem) {
                closeActivity(it)
            }
            observe(viewModel.cancel) {
                closeActivity()
            }
        }
        observe(viewModel.toolbarTitle) {
            binding.toolbarLayout.toolbar.title = it
        }
        // Sent only after every subscription and observer above is registered.
        viewModel.inputInitialize.accept(Unit)
    }

    override fun getShouldShowHomeUp(): Boolean = true

}
