/*
 * A fragment screen that shows a paged history list with a date range filter, wiring its UI inputs
 * into a HistoryViewModel and rendering that model's outputs. onCreate stores the page type from
 * the arguments, and onViewCreated then builds the list adapter for that type, hides the date
 * fields for two types, connects every input stream to the view model and consumes its output
 * streams. The type must be stored before onViewCreated runs, or the placeholder adapter stays in
 * use. The adapter held in adapterLiveData is shared by the recycler, the scroll listener and the
 * click wiring.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.evneren.star4d.module.wallet.model.HistoryDetailBottomModel
import com.evneren.star4d.server.response.HistoryData
import com.google.android.material.datepicker.MaterialDatePicker
import org.koin.androidx.viewmodel.ext.android.viewModel

class MemberListViewModel : BaseFragment() {
    /**
     * Koin's viewModel delegate is lazy, so the instance is first obtained in onViewCreated.
     */
    private val viewModel by viewModel<HistoryViewModel>()
    private val typeLiveData = LiveDataFactory.createEmptySubject<String>()
    /**
     * Starts with an adapter built for an empty type and is replaced in onViewCreated once the
     * type is known.
     */
    private val adapterLiveData = ValueSubject(MemberItemModel(""))
    /**
     * The start and end dates picked in pickDate, passed on to the view model.
     */
    private val startDateLiveData = LiveDataFactory.createEmptySubject<String>()
    private val endDateLiveData = LiveDataFactory.createEmptySubject<String>()
    // The date picked, the search asked for and the dialog closed, for the view model
    private val dateSelectSubject = EventSubject<String>()
    private val searchSubject = EventSubject<String>()
    private val dismissSubject = EventSubject<Unit>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHistoryBinding =
        FragmentHistoryBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the argument is absent, typeLiveData stays empty.
        arguments?.getString("STRING")?.let { key ->
            typeLiveData.onNext(key)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentHistoryBinding).apply {
            // With no type, the adapter created in the field initializer is kept.
            typeLiveData.getValue()?.let {
                adapterLiveData.onNext(MemberItemModel(it))
            }
            lottieSwipeRefresh.recyclerView.adapter = adapterLiveData.getValue()
            // The listener gets the same adapter instance and pushes into loadMoreSubject, which
            // is connected to the view model below.
            lottieSwipeRefresh.recyclerView.addOnScrollListener(
                EndlessScrollListener(adapterLiveData.getValue()!!, loadMoreSubject)
            )
            // For "order" and "hit", the range cannot be chosen: both fields are hidden and set to
            // today. currentDate is in epoch seconds, so 1_700_000_000_000 ms becomes
            // 1_700_000_000 before formatTo gets it.
            if (typeLiveData.getValue() == "order" || typeLiveData.getValue() == "hit") {
                val currentDate = System.currentTimeMillis() / 1000L
                dateRangePicker.startDateLayout.gone()
                dateRangePicker.startDateText.text = currentDate.formatTo("yyyy-MM-dd")
                dateRangePicker.endDateLayout.gone()
                dateRangePicker.endDateText.text = currentDate.formatTo("yyyy-MM-dd")
            }
        }
        bindViewModel(viewModel)

        val dateRangePicker = (binding as FragmentHistoryBinding).dateRangePicker
        viewModel.apply {
            // Hands the fragment's disposeBag to the view model through its compositeDisposable
            // subject.
            compositeDisposable.onNext(disposeBag)
            // The type stream feeds two separate handlers on the view model.
            connect(typeLiveData, ActionConsumer2(this, 21))
            connect(typeLiveData, ResultDispatcher2(this, 15))
            connect(refreshSubject, CallbackDispatcher(this, 17))
            connect(dateSelectSubject) { onDateSelected(it) }
            connect(searchSubject) { onSearch(it) }
            connect(dismissSubject) { onDismiss(it) }
            connect(loadMoreSubject, ConsumerDispatcher(this, 16))
            connect(adapterLiveData.getValue()!!.clickEvents, ActionDispatcher2(this, 16))
            // The date buttons pass 0L to throttledClick, while the submit button below passes
            // 250L.
            connect(LiveDataFactory.throttledClick(dateRangePicker.startDateButton, 0L)) { onStartDateClick() }
            connect(LiveDataFactory.throttledClick(dateRangePicker.endDateButton, 0L)) { onEndDateClick() }
            // Dates confirmed in pickDate come back to the view model here.
            connect(endDateLiveData) { onEndDateChanged(it) }
            connect(startDateLiveData) { onStartDateChanged(it) }
            connect(LiveDataFactory.throttledClick(dateRangePicker.searchButton, 0L), ScreenEventConsumer(this, 16))
            connect(LiveDataFactory.throttledClick(dateRangePicker.submitButton, 250L), ActionConsumer(this, 5))
            connect(userSession.loginState) { onLoginStateChanged(it) }
        }

        binding.apply {
            viewModel.apply {
                // The view model's outputs are rendered by the private handlers below.
                consume(filteredList) { onFetchFilteredList(it) }
                consume(pendingList) { onFetchPendingList(it) }
                consume(historyChanged) { onHistoryChanged(it) }
                consume(refreshEvent) { onRefresh(this@MemberListViewModel, it) }
                consume(loadingEvent) { onFetchLoading(it) }
                consume(retryEvent) { onRetry(it) }
                consume(detailBottomModelEvent) { onGetPastDetailHistoryFinished(it) }
                consume(selectedHistory) { onSharePastBetHistory(it) }
                consume(toastMessage) { onToastMessage(this@MemberListViewModel, it) }
                consume(errorMessage) { showError(this@MemberListViewModel, it) }
                // The view model asks for a date, and the Boolean picks the start or end field.
                consume(dateRequest) { pickDate(it) }
            }
        }
    }

    /**
     * A refresh is pushed each time the page becomes visible; hiding it sends nothing.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) refreshSubject.onNext(Unit)
    }

    // What the page shows of the view model's outputs.

    private fun onFetchFilteredList(list: ArrayList<HistoryData?>) = ConsumerDispatcher(this, 15).accept(list)

    /**
     * All three list outputs go through the same dispatcher, so filtered, pending and changed
     * lists are shown the same way.
     */
    private fun onFetchPendingList(list: ArrayList<HistoryData>) = ConsumerDispatcher(this, 15).accept(list)

    private fun onHistoryChanged(list: ArrayList<HistoryData?>) = ConsumerDispatcher(this, 15).accept(list)

    /** A page arrived: the pull-to-refresh indicator stops. */
    private fun onRefresh(fragment: MemberListViewModel, unit: Unit) {
        (fragment.binding as FragmentHistoryBinding).lottieSwipeRefresh.swipeRefresh.isRefreshing = false
    }

    /**
     * Loading and retry differ only in the LoadingState passed to the progress display.
     */
    private fun onFetchLoading(unit: Unit) = isShowProgress(LoadingState.LOADING)

    private fun onRetry(unit: Unit) = isShowProgress(LoadingState.FAIL)

    /** A row's details, in the bottom sheet. */
    private fun onGetPastDetailHistoryFinished(model: HistoryDetailBottomModel) = CallbackDispatcher(this, 16).accept(model)

    /** An order row opens the order (receipt) screen. */
    private fun onSharePastBetHistory(history: HistoryData) = ResultDispatcher2(this, 14).accept(history)

    /**
     * Each message is shown as a short toast.
     */
    private fun onToastMessage(fragment: MemberListViewModel, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun showError(fragment: MemberListViewModel, message: String) = fragment.showError(message)

    /** The date picker for the start (true) or end of the range; the date picked is shown and sent on. */
    private fun pickDate(isStart: Boolean) {
        // A new single-date picker is built on each request, and only a confirmed date updates the
        // fields and streams, so cancelling changes nothing.
        val picker = MaterialDatePicker.Builder.datePicker().build()
        picker.addOnPositiveButtonClickListener { selection ->
            val date = AmountFormatter.format(selection, "yyyy-MM-dd")
            // The binding is read when the date is confirmed, not when the picker opens.
            val dateRangePicker = (binding as FragmentHistoryBinding).dateRangePicker
            if (isStart) {
                dateRangePicker.startDateText.text = date
                startDateLiveData.onNext(date)
            } else {
                dateRangePicker.endDateText.text = date
                endDateLiveData.onNext(date)
            }
        }
        // The picker is shown on the child fragment manager under the tag "date_range".
        picker.show(childFragmentManager, "date_range")
    }

    /**
     * memberItems and adapter both return the same adapterLiveData subject.
     */
    val memberItems get() = adapterLiveData
    val adapter get() = adapterLiveData
    val selectedItem = ValueSubject<android.widget.Checkable>()
    /**
     * Returns dateSelectSubject, the subject whose events are also connected to onDateSelected.
     */
    val messageFlow get() = dateSelectSubject
}
