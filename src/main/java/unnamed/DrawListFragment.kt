/*
 * Shows a paged list of records with a from/to date filter and ties it to a view model. User input
 * from subjects, the list adapter and filter buttons is forwarded to view model methods. View
 * model outputs are observed to fill or extend the adapter, toggle loading and empty states, and
 * update the date texts. For a date request, the shown text is sent back as the selection before a
 * date picker opens.
 */
package unnamed

import unnamed.LiveDataFactory.createEmptySubject as emptyStateSubject
import unnamed.LiveDataFactory.throttleClicks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.datepicker.MaterialDatePicker
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The binding must be an OrderViewHolder, because every method here casts it to that type.
 */
class DrawListFragment : BaseFragment() {

    /**
     * Resolved lazily from Koin on first access, which first happens in onViewCreated.
     */
    private val viewModel: BonusCommissionViewModel by viewModel()

    /**
     * The adapter is read with !! in onViewCreated and setupViewModel, so this subject must hold a
     * value before the view is created.
     */
    val adapter = ValueSubject(EditableItemModel())
    /**
     * Carries both the echoed shown text and the picked date for the end of the range; each value
     * reaches onToDateSelected.
     */
    private val toDate = emptyStateSubject<String>()
    private val fromDate = emptyStateSubject<String>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        OrderViewHolder.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching the adapter before the view model is bound means list data observed later has
        // a target.
        val recyclerView = (binding as OrderViewHolder).recyclerLayout.recyclerView
        recyclerView.adapter = adapter.value
        // Requests the next page when the list is scrolled to its end
        recyclerView.addOnScrollListener(EndlessScrollListener(adapter.value!!, onLoadMore))
        // Binding runs before any inputs are subscribed or outputs observed below.
        bindViewModel(viewModel)
        setupViewModel()
        setupViewModelObservable()
    }

    private fun setupViewModel() {
        val binding = binding as OrderViewHolder
        viewModel.screenInfo.onNext(screenInfo())
        viewModel.subscribeInput(onScreenReady) { viewModel.onScreenReady() }
        viewModel.subscribeInput(adapter.value!!.itemClick) { viewModel.onItemClick(it) }
        viewModel.subscribeInput(onRefresh) { viewModel.onRefresh() }
        viewModel.subscribeInput(onRetry) { viewModel.onRetry() }
        viewModel.subscribeInput(onSwipeRefresh) { viewModel.onSwipeRefresh() }
        viewModel.subscribeInput(onLoadMore) { viewModel.onLoadMore() }
        val dateFilter = binding.dateFilterLayout
        // Date and clear taps pass 0 to throttleClicks, while search passes 250.
        viewModel.subscribeInput(throttleClicks(dateFilter.fromDateText, 0L)) { viewModel.onFromDateClick() }
        viewModel.subscribeInput(throttleClicks(dateFilter.toDateText, 0L)) { viewModel.onToDateClick() }
        viewModel.subscribeInput(fromDate) { viewModel.onFromDateSelected(it) }
        viewModel.subscribeInput(toDate) { viewModel.onToDateSelected(it) }
        viewModel.subscribeInput(throttleClicks(dateFilter.clearButton, 0L)) { viewModel.onClearClick() }
        viewModel.subscribeInput(throttleClicks(dateFilter.searchButton, 250L)) { viewModel.onSearchClick() }
    }

    private fun setupViewModelObservable() {
        val binding = binding as OrderViewHolder
        observe(viewModel.listData) { adapter.value?.setData(it) }
        observe(viewModel.moreListData) { adapter.value?.addData(it) }
        observe(viewModel.loadingState) { showLoading(it) }
        observe(viewModel.emptyState) {
            // A true empty state hides the list and false shows it again.
            binding.recyclerLayout.recyclerView.visibility = if (it) View.GONE else View.VISIBLE
        }
        observe(viewModel.fromDateText) { binding.dateFilterLayout.fromDateText.text = it }
        observe(viewModel.toDateText) { binding.dateFilterLayout.toDateText.text = it }

        // Toggles the adapter's loading-more row while the next page is fetched.
        observe(viewModel.loadingMore) { adapter.value?.setLoadingMore(it) }
        // A from-date request is answered with the text currently shown, so the view model gets
        // the displayed date back as the selected value. The date picker then opens, and the date
        // picked goes the same way.
        observe(viewModel.fromDateRequest) {
            fromDate.onNext(binding.dateFilterLayout.fromDateText.text.toString())
            pickDate(fromDate)
        }
        observe(viewModel.toDateRequest) {
            toDate.onNext(binding.dateFilterLayout.toDateText.text.toString())
            pickDate(toDate)
        }
        // A tapped record opens its detail sheet.
        observe(viewModel.selectedCommission, ActionDispatcher2(this, 7))
    }

    private fun pickDate(date: ValueSubject<String>) {
        // The picker always starts on today's date in UTC milliseconds, whatever date is currently
        // shown.
        val picker = MaterialDatePicker.Builder.datePicker().setSelection(MaterialDatePicker.todayInUtcMilliseconds()).build()
        // The selection in milliseconds is formatted with the pattern yyyy-MM-dd, and that string
        // goes to the subject passed in.
        picker.addOnPositiveButtonClickListener { date.onNext(AmountFormatter.format(it, "yyyy-MM-dd")) }
        picker.show(childFragmentManager, "date")
    }

    /**
     * When the fragment becomes visible, screen-ready is emitted and forwarded to
     * viewModel.onScreenReady. It fires again each time visibility turns back on.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            onScreenReady.onNext(Unit)
        }
    }

    /**
     * Exposes the from-date subject itself, so anything emitted on it reaches onFromDateSelected.
     */
    val messageFlow get() = fromDate
}
