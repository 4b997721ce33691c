/*
 * Builds the home screen: createBinding inflates the layout and checks every required child view,
 * and onViewCreated then attaches the event and live adapters, hands the fragment's event streams
 * and adapter clicks to the view model through listen, and subscribes UI handlers to the view
 * model's outputs through observe. Each handler object is built from a target and a number that
 * selects what it does, as ScreenEventConsumer does with its caseId. All wiring is finished before
 * viewCreatedEvent emits, so the listener registered on that stream is already attached when the
 * value arrives.
 */
package unnamed

import androidx.viewbinding.ViewBinding

import androidx.viewbinding.ViewBindings

import io.reactivex.rxjava3.core.Observable




import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.evneren.star4d.R
import com.evneren.star4d.common.view.LottieAnimatorSwipeRefreshLayout
import com.evneren.star4d.common.view.WormPageIndicator

import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment() {

    var extraState: HomeExtraState? = null

    /**
     * Resolved through Koin's viewModel delegate, so the instance is created on the first read of
     * value, which getViewModel performs.
     */
    val viewModelLazy: Lazy<HomeViewModel> = viewModel()

    /**
     * Both adapters are created with the fragment, so their itemClicks streams exist before
     * onViewCreated hands them to the view model.
     */
    val eventAdapter = EventAdapter()

    val liveAdapter = LiveAdapter()

    /**
     * Checks the required children in layout order, and missingId always holds the ID currently
     * being checked, so on failure the log names the first absent view and null is returned.
     * announcementLinearLayout is only checked for presence and is not stored in the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        var missingId = R.id.announcementLinearLayout
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.announcementLinearLayout) != null) {
            missingId = R.id.bannerIndicator
            val bannerIndicator: WormPageIndicator? = ViewBindings.findChildViewById(view, R.id.bannerIndicator)
            if (bannerIndicator != null) {
                missingId = R.id.bannerViewPager
                val bannerViewPager: ViewPager2? = ViewBindings.findChildViewById(view, R.id.bannerViewPager)
                if (bannerViewPager != null) {
                    missingId = R.id.homeEventRecyclerView
                    val homeEventRecyclerView: RecyclerView? =
                        ViewBindings.findChildViewById(view, R.id.homeEventRecyclerView)
                    if (homeEventRecyclerView != null) {
                        missingId = R.id.homeLinearLayout
                        val homeLinearLayout: LinearLayout? = ViewBindings.findChildViewById(view, R.id.homeLinearLayout)
                        if (homeLinearLayout != null) {
                            missingId = R.id.liveTimeTextView
                            val liveTimeTextView: TextView? = ViewBindings.findChildViewById(view, R.id.liveTimeTextView)
                            if (liveTimeTextView != null) {
                                // The root is cast only after the checks above pass, and this cast
                                // throws unless the layout root is a
                                // LottieAnimatorSwipeRefreshLayout.
                                val rootLayout = view as LottieAnimatorSwipeRefreshLayout
                                missingId = R.id.popularLineaLayout
                                val popularLinearLayout: LinearLayout? =
                                    ViewBindings.findChildViewById(view, R.id.popularLineaLayout)
                                if (popularLinearLayout != null) {
                                    missingId = R.id.recyclerView
                                    val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, R.id.recyclerView)
                                    if (recyclerView != null) {
                                        missingId = R.id.scrollingMessageTextView
                                        val scrollingMessageTextView: TextView? =
                                            ViewBindings.findChildViewById(view, R.id.scrollingMessageTextView)
                                        if (scrollingMessageTextView != null) {
                                            return FragmentHomeBinding(
                                                rootLayout, bannerIndicator, bannerViewPager, homeEventRecyclerView,
                                                homeLinearLayout, liveTimeTextView, popularLinearLayout,
                                                recyclerView, scrollingMessageTextView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Logger.error("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    fun getViewModel(): HomeViewModel = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on createBinding having produced a FragmentHomeBinding.
        val homeBinding = binding as FragmentHomeBinding
        // A TextView marquee scrolls only while the view is selected.
        homeBinding.scrollingMessageTextView.isSelected = true
        homeBinding.homeEventRecyclerView.adapter = eventAdapter
        homeBinding.recyclerView.adapter = liveAdapter
        bindViewModel(getViewModel())

        val viewModel = getViewModel()
        // Screen info is pushed before any listeners are registered.
        viewModel.screenInfo.onNext(screenInfo())
        viewModel.listen(viewCreatedEvent, ViewUpdater(viewModel, 20))
        // Refresh, resume and retry are merged so all three reach a single handler.
        viewModel.listen(Observable.merge(refreshEvent, resumeEvent, retryEvent), DialogHandler(viewModel, 16))
        viewModel.listen(liveAdapter.itemClicks, ScreenSelectionConsumer(viewModel, 16))
        viewModel.listen(eventAdapter.itemClicks, ActionDispatcher5(viewModel, 17))
        // The view model's own eventSource updates are routed through listen in the same way as
        // the fragment's streams.
        viewModel.listen(viewModel.eventSource.updates, ActionDispatcher(viewModel, 118))

        // Each observer below pairs a view-model output with a handler given this fragment or the
        // binding, plus a selector number.
        observe(viewModel.liveTime, ScreenTextConsumer(homeBinding, 22))
        observe(viewModel.bannerList, ActionCallback(this, 14))
        observe(viewModel.eventList, ScreenStateConsumer(this, 17))
        observe(viewModel.popularList, ActionDispatcher2(this, 17))
        observe(viewModel.announcementList, ScreenStaticConsumer())
        observe(viewModel.scrollingMessage, ScreenUpdateConsumer(homeBinding, 15))

        observe(viewModel.announcementClickEvent, ScreenSelectionConsumer(this, 15))
        observe(viewModel.bannerClickEvent, ResultDispatcher2(this, 17))
        observe(viewModel.eventClickEvent, ScreenNavigationConsumer(this, 13))
        observe(viewModel.liveClickEvent, ScreenActionHandler(this, 17))
        observe(viewModel.popularClickEvent, ScreenMessageConsumer(this, 19))
        observe(viewModel.resultClickEvent, ViewUpdater(this, 19))
        observe(viewModel.depositClickEvent, CallbackDispatcher2(this, 20))
        observe(viewModel.withdrawClickEvent, ConsumerDispatcher(this, 17))
        observe(viewModel.historyClickEvent, MultiActionCallback(this, 18))
        observe(viewModel.openWebView, ActionDispatcher3(this, 14))
        observe(viewModel.settingClickEvent, ScreenItemConsumer(this, 17))
        observe(viewModel.messageEvent, ActionDispatcher5(this, 16))

        // Emitted after all listen and observe calls, so the handler registered on
        // viewCreatedEvent above is attached when this value arrives.
        viewCreatedEvent.onNext(Unit)
        // ScreenEventConsumer case 17 shows homeLinearLayout only for SUCCESS or DISPLAY_LOADING
        // and sets it to GONE for any other loading state.
        observe(getViewModel().loadingState, ScreenEventConsumer(this, 17))
    }

    /** The banner pager's auto-slide, replaced when new banners arrive. */
    var slideTimer: SlideTimer? = null
}
