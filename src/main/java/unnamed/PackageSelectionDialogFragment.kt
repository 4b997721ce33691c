/*
 * Runs a dialog where the user picks a package and proceeds. Clicks on packages, the proceed
 * button and page changes are forwarded to the view model. The view model's list, selection and
 * proceed-enabled state are pushed back into the adapter and button. The proceed event closes the
 * dialog, and messages are shown. Screen-ready is emitted only after all wiring in onViewCreated
 * is done.
 */
package unnamed

import unnamed.LiveDataFactory.throttleClicks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PackageSelectionDialogFragment : BaseDialogFragment() {

    val viewModel: PackageSelectionViewModel by viewModel()
    val adapter = ValueSubject(PackageFragmentPagerAdapter())
    /**
     * Each emission is forwarded to viewModel.onPageChanged.
     */
    private val onPageChanged = EventSubject<Unit>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        PackageSelectionBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as PackageSelectionBinding).packageRecyclerView.adapter = adapter.value
        bindViewModelWithView(viewModel)
        setupViewModel()
        setupViewModelObservable()
        // Emitted last, after the subscriptions in setupViewModel, so the view model receives this
        // first screen-ready signal.
        onScreenReady.onNext(Unit)
    }

    private fun setupViewModel() {
        val binding = binding as PackageSelectionBinding
        viewModel.screenInfo.onNext(screenInfo())
        viewModel.subscribeInput(onScreenReady) { viewModel.onScreenReady() }
        viewModel.subscribeInput(onRefresh) { viewModel.onRefresh() }
        viewModel.subscribeInput(adapter.value!!.itemClick) { viewModel.onPackageClick(it) }
        // Proceed taps pass 500 to throttleClicks.
        viewModel.subscribeInput(throttleClicks(binding.proceedButton, 500L)) { viewModel.onProceedClick() }
        viewModel.subscribeInput(onPageChanged) { viewModel.onPageChanged() }
    }

    private fun setupViewModelObservable() {
        val binding = binding as PackageSelectionBinding
        observe(viewModel.packageList) { adapter.value?.setData(it) }
        // The selected package is handed to the adapter after each change, separately from the
        // list data.
        observe(viewModel.selectedPackage) { adapter.value?.setSelected(it) }
        observe(viewModel.proceedEnabled) { binding.proceedButton.isEnabled = it }

        // Any proceed event closes the dialog, whatever value it carries.
        observe(viewModel.proceedEvent) { dismiss() }
        observe(viewModel.confirmEvent, ActionConsumer3(this, 21))
        observe(viewModel.messageEvent) { showMessage(it) }
    }

    val adapterRelay get() = adapter
    /**
     * Created without an initial value.
     */
    val currentPage = ValueSubject<Int>()
}
