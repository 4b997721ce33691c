/*
 * Base fragment that turns the Android lifecycle into subjects the view models read, and shows
 * their outputs on screen. onCreate makes disposeBag before anything subscribes, and onCreateView
 * inflates the binding. onViewCreated finds the shared loading, empty, fail and no-internet
 * layouts and wires retry and pull-to-refresh; start, resume and pause then emit their events.
 * bindViewModel and subscribeTo deliver view-model streams on the main thread, and every
 * subscription lives in disposeBag until onDestroy. Many members are aliases of one subject or
 * bag, so a subscriber under one name sees emissions made under any other.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import com.evneren.star4d.R
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.common.view.LottieAnimatorSwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import org.koin.android.ext.android.inject

/**
 * Base for the screens' fragments: inflates the view binding that createBinding gives, finds the
 * shared state layouts, and keeps every subscription in disposeBag until the fragment is destroyed.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    var binding: ViewBinding? = null
    /**
     * Created in onCreate; using it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var disposeBag: DisposeBag

    var progressDialog: ProgressDialogFragment? = null

    private val drawableProvider by inject<DrawableProvider>()
    val connectivityChecker by inject<ConnectivityChecker>()

    /** dp to pixels (DpConverter), made on first use. */
    val dpConverter: Lazy<DpConverter> = inject()

    /**
     * These stay null when the layout has no view with the matching id. Every use here goes
     * through ?., so such screens just skip them.
     */
    var swipeRefreshLayout: LottieAnimatorSwipeRefreshLayout? = null
    var connectionRootLayout: RelativeLayout? = null
    var loadingLayout: LinearLayout? = null
    var emptyLayout: LinearLayout? = null
    var failLayout: LinearLayout? = null
    var retryButton: MaterialButton? = null
    var noInternetLayout: LinearLayout? = null

    /** Emits when the user asks the screen to load again with a retry button. */
    val eventSubject = EventSubject<Unit>()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding?

    fun resourceManager(): DrawableProvider = drawableProvider

    /** The bag of click subscriptions, ended with the fragment. */
    fun getClickOwner(): DisposeBag = disposeBag

    /** The bag that the view model's subscriptions join (see BaseViewModel.compositeDisposable). */
    fun screenInfo(): DisposeBag = disposeBag

    /** The bag the fragment's view models put their subscriptions in. */
    fun lifecycleProvider(): DisposeBag = disposeBag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made once per fragment instance, so subscriptions survive view recreation and end only
        // when onDestroy disposes the bag.
        disposeBag = DisposeBag(this, Lifecycle.Event.ON_DESTROY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectionRootLayout = view.findViewById(R.id.connectionRootLayout)
        loadingLayout = view.findViewById(R.id.loadingLayout)
        emptyLayout = view.findViewById(R.id.emptyLayout)
        failLayout = view.findViewById(R.id.failLayout)
        retryButton = view.findViewById(R.id.retryButton)
        noInternetLayout = view.findViewById(R.id.noInternetLayout)
        val noInternetRetryButton = view.findViewById<MaterialButton>(R.id.noInternetRetryButton)
        // A retry button asks for the load again once the remote config is in (ActionHandler 2).
        for (button in listOf(retryButton, noInternetRetryButton)) button?.let { LiveDataFactory.bindClick(it, disposeBag, ActionHandler(this, 2), 2) }
        swipeRefreshLayout = view.findViewById(R.id.lottieSwipeRefreshLayout)
        swipeRefreshLayout?.setOnRefreshListener { refreshEvent.emit(Unit) }
        // Marks the next onResume as the view's first, so that resume emits no resumeEvent.
        // Recreating the view from the back stack sets the flag again.
        viewJustCreated = true
    }

    override fun onStart() {
        super.onStart()
        // Emitted after super.onStart, so the fragment is already started when subscribers run.
        startEvent.emit(Unit)
    }

    /** The view's first resume shows it (viewCreatedEvent); resumeEvent is a return to it. */
    private var viewJustCreated = false

    override fun onResume() {
        super.onResume()
        viewVisibleEvent.emit(Unit)
        // Example: first display gives viewVisibleEvent only. Coming back from another screen with
        // the same view gives both viewVisibleEvent and resumeEvent.
        if (viewJustCreated) viewJustCreated = false else resumeEvent.emit(Unit)
    }

    override fun onPause() {
        // Emitted before super.onPause, while the fragment still counts as resumed.
        viewGoneEvent.emit(Unit)
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Uses dismissAllowingStateLoss because state may already be saved here, and a plain
        // dismiss would then throw IllegalStateException. The isAdded check skips a dialog that is
        // not currently added.
        if (progressDialog?.isAdded == true) progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, so no subscription delivers into a destroyed fragment.
        disposeBag.dispose()
        super.onDestroy()
    }

    /**
     * Subscribes each of the view model's outputs to its handler on this fragment. Call it once
     * per view model, because each call adds another full set of subscriptions.
     */
    fun bindViewModel(viewModel: BaseViewModel) {
        viewModel.apply {
            // Uses the same handler as isShowProgress and showLoading, so a load state pushed by
            // hand shows the same way as one from the view model.
            subscribeTo(loadState, ActionDispatcher3(this@BaseFragment, 2))
            subscribeTo(errorMessage, ActionConsumer3(this@BaseFragment, 3))
            subscribeTo(errorMessageId, ActionDispatcher(this@BaseFragment, 103))
            subscribeTo(dialogMessage, DialogHandler(this@BaseFragment, 5))
            subscribeTo(infoMessage, DialogHandler(this@BaseFragment, 3))
            subscribeTo(progressCount, ActionDispatcher5(this@BaseFragment, 2))
            subscribeTo(spinnerEvents, ViewUpdater(this@BaseFragment, 0))
        }
    }

    /** Delivers on the main thread until the fragment is destroyed; errors are dropped. */
    fun <V : Any> subscribeTo(source: Observable<V>, consumer: Consumer<in V>) {
        // Needs disposeBag, so call it no earlier than onCreate. The empty error consumer stops an
        // error from crashing the app, but the source still terminates and sends nothing more.
        disposeBag.compositeDisposable.add(
            source.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, Functions.emptyConsumer(), Functions.EMPTY_ACTION)
        )
    }

    /**
     * observe, observeOutput, consume and disposable all just call subscribeTo.
     */
    fun <V : Any> observe(source: Observable<V>, consumer: Consumer<in V>) = subscribeTo(source, consumer)

    fun <V : Any> observeOutput(source: Observable<V>, consumer: Consumer<in V>) = subscribeTo(source, consumer)

    fun <V : Any> consume(source: Observable<V>, consumer: Consumer<in V>) = subscribeTo(source, consumer)

    //region Signals of the screen for the view models, under each name the fragments use
    /** The retry buttons of the fail and no-internet layouts (ActionHandler 2 emits eventSubject). */
    val retryEvent get() = eventSubject

    /** Pull to refresh. */
    val refreshEvent = EventSubject<Unit>()

    /** The list reached its end; the fragments' scroll listeners feed it. */
    val loadMoreEvent = EventSubject<Unit>()

    /** The page was shown; the fragments emit it from setMenuVisibility. */
    val visibleEvent = EventSubject<Unit>()

    /** onStart, after the fragment has wired its inputs in onViewCreated. */
    val startEvent = EventSubject<Unit>()

    /** onResume and onPause. */
    val viewVisibleEvent = EventSubject<Unit>()
    val viewGoneEvent = EventSubject<Unit>()

    /**
     * Each alias returns the very same subject instance, so emitting or subscribing under any of
     * its names is equivalent.
     */
    val retryTrigger get() = retryEvent
    val refreshTrigger get() = refreshEvent
    val swipeRefreshTrigger get() = refreshEvent
    val loadMoreTrigger get() = loadMoreEvent
    val loadMoreSubject get() = loadMoreEvent
    val menuVisibleTrigger get() = visibleEvent
    val menuVisibleEvent get() = visibleEvent
    val refreshSubject get() = visibleEvent
    //endregion

    fun <V : Any> disposable(source: Observable<V>, consumer: Consumer<in V>) = subscribeTo(source, consumer)

    /** The fragment's lifecycle events, from the next one on. */
    fun getScreenLifecycle(): Observable<Lifecycle.Event> = Observable.create { emitter ->
        val observer = LifecycleEventObserver { _, event -> emitter.onNext(event) }
        lifecycle.addObserver(observer)
        emitter.setCancellable { lifecycle.removeObserver(observer) }
    }

    /** The screen's load state, shown by ActionDispatcher3 2 as the view model's states are. */
    fun isShowProgress(state: LoadingState) = ActionDispatcher3(this, 2).accept(state)

    /**
     * Example: showLayout(emptyLayout) dismisses any progress dialog, makes the root visible,
     * hides loading, empty, fail and no-internet, then shows empty. showLayout(null) leaves the
     * root showing with none of the four visible.
     */
    fun showLayout(layout: LinearLayout?) {
        progressDialog?.let { it.dismissAllowingStateLoss(); progressDialog = null }
        connectionRootLayout?.visibility = View.VISIBLE
        for (each in listOf(loadingLayout, emptyLayout, failLayout, noInternetLayout)) each?.visibility = View.GONE
        layout?.visibility = View.VISIBLE
    }

    // true lets the activity window take touches again, false blocks them.
    fun setTouchable(touchable: Boolean) {
        // Without an activity the call returns and nothing changes.
        val window = activity?.window ?: return
        if (touchable) window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        else window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /** Shows the message in the common dialog with one OK button. */
    fun showError(message: String?) {
        // Returns when there is no message or the fragment is not added, since
        // childFragmentManager needs an attached fragment.
        if (message.isNullOrEmpty() || !isAdded) return
        ViewUtils2.showDialog(childFragmentManager, CommonDialogModel("", message, getString(R.string.ok), "", null, true), null)
    }

    fun showMessage(message: String?) {
        if (message == null || TextUtils.isEmpty(message)) return
        // Posted to the main looper so any thread may call it. The context is read when the post
        // runs, and a fragment detached by then shows nothing.
        Handler(Looper.getMainLooper()).post {
            context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
        }
    }

    // The events and other names that the screens' fragments use.

    /** Emitted by the fragment once its views and inputs are wired. */
    val initEvent = EventSubject<Unit>()

    val viewCreatedEvent = EventSubject<Unit>()

    val resumeEvent = EventSubject<Unit>()

    /** The bag that ends the fragment's subscriptions when it is destroyed. */
    fun lifecycleEvents(): DisposeBag = disposeBag

    val refreshLayout get() = swipeRefreshLayout

    /**
     * requireContext throws IllegalStateException when the fragment is not attached;
     * fragmentContext and hostContext behave the same.
     */
    fun safeContext(): android.content.Context = requireContext()

    /** The screen's own start signal, sent by the screen once its view is wired (as dialogs have it). */
    val clickEvents = EventSubject<Unit>()

    /** The swipe-to-refresh signal under the name screens reload by. */
    val reloadEvents get() = refreshEvent

    /** The list pages' names for the screen's signals. */
    val onScreenReady get() = visibleEvent
    val onRefresh get() = startEvent
    val onRetry get() = retryEvent
    val onSwipeRefresh get() = refreshEvent
    val onLoadMore get() = loadMoreEvent

    fun showLoading(state: LoadingState) = isShowProgress(state)
    fun fragmentContext(): Context = requireContext()
    fun hostContext(): Context = requireContext()
}
