/*
 * Base for dialogs that inflate a subclass binding into a transparent window with no title, and
 * that share a standard set of loading, empty, fail and no-internet layouts. onCreate creates the
 * DisposeBag that ends on ON_DESTROY, so it must run before anything calls subscribeTo. Every
 * view-model stream then reaches the main thread through subscribeTo and lives in that bag.
 * onViewCreated finds the state layouts by id and wires both retry buttons and pull to refresh,
 * and showLayout later shows one of the layouts and hides the rest. Many later members are plain
 * aliases of the bag, the subjects or bindViewModel.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import com.evneren.star4d.R
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.common.view.LottieAnimatorSwipeRefreshLayout
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.inject

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var binding: ViewBinding? = null
    /**
     * Assigned in onCreate; calling subscribeTo, bindViewModel or a bag getter before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var disposeBag: DisposeBag

    /**
     * showLayout dismisses and clears it, and onDestroyView dismisses it if it is still added.
     */
    var progressDialog: ProgressDialogFragment? = null

    /**
     * Each inject delegate resolves its Koin dependency lazily, on first read.
     */
    private val sharedPrefs by inject<PreferenceStore>()
    val analytics by inject<DpConverter>()
    val connectService by inject<ConnectivityChecker>()
    val languageViewModel by inject<LanguageViewModel2>()
    private val loginService by inject<ResultDispatcher>()
    private val userService by inject<DrawableProvider>()
    private val sessionStore by inject<PreferenceStore>()

    /**
     * Set only when a non-finishing activity is attached at onCreate; while it is null,
     * showMessage shows nothing.
     */
    var appContext: Context? = null

    /**
     * The views below are looked up by fixed ids in onViewCreated, and each stays null when the
     * subclass layout lacks that id.
     */
    var swipeRefreshLayout: LottieAnimatorSwipeRefreshLayout? = null
    var connectionRootLayout: RelativeLayout? = null
    var loadingLayout: LinearLayout? = null
    var emptyLayout: LinearLayout? = null
    var failLayout: LinearLayout? = null
    var retryButton: MaterialButton? = null
    var noInternetLayout: LinearLayout? = null

    val clickEvents = EventSubject<Unit>()
    val retryEvents = EventSubject<Unit>()

    init {
        // Created without being kept.
        LiveDataFactory.createSubject<Unit>()
    }

    val reloadEvents = EventSubject<Unit>()

    init {
        // Created without being kept.
        LiveDataFactory.createSubject<Unit>()
    }

    val googleApiAvailability: GoogleApiAvailabilityLight = GoogleApiAvailabilityLight.getInstance()

    /**
     * Must not return null, because onCreateView dereferences the result with !! and would throw
     * NullPointerException.
     */
    abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding?

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        disposeBag = DisposeBag(this, Lifecycle.Event.ON_DESTROY)
        // Keeping the context lets showMessage toast later without requireContext, which throws
        // once the fragment is detached.
        if (activity != null && !requireActivity().isFinishing) appContext = requireContext()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The window is set up before inflation because requestFeature has to run before the
        // dialog's content is added.
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.also { it.requestFeature(Window.FEATURE_NO_TITLE) }
        }
        binding = inflateBinding(inflater, container)
        return binding!!.root
    }

    /**
     * Final, so no subclass can skip disposing the subscriptions added through subscribeTo.
     */
    final override fun onDestroy() {
        disposeBag.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // dismissAllowingStateLoss does not throw when the host's state is already saved, which
        // can be the case during teardown.
        if (progressDialog?.isAdded == true) progressDialog?.dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        ViewUtils2.setOrientation(this, 90)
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
        // A retry button asks for the load again once the remote config is in (ActionHandler 1).
        for (button in listOf(retryButton, noInternetRetryButton)) button?.let { LiveDataFactory.bindClick(it, disposeBag, ActionHandler(this, 1), 2) }
        swipeRefreshLayout = view.findViewById(R.id.lottieSwipeRefreshLayout)
        // Every pull emits Unit on reloadEvents, which observers read through onRefresh.
        swipeRefreshLayout?.setOnRefreshListener { reloadEvents.emit(Unit) }

        if (googleApiAvailability.isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SUCCESS) {
            analytics
        }
    }

    /**
     * The lateinit property already compiles to a getDisposeBag getter, so this function needs
     * another JVM name to avoid a signature clash.
     */
    @JvmName("disposeBagOf")
    fun getDisposeBag(): DisposeBag = disposeBag

    /** The bag that the view model's subscriptions join (see BaseViewModel.compositeDisposable). */
    fun screenInfo(): DisposeBag = disposeBag

    /**
     * Subscribes each of the view model's seven streams through subscribeTo, so all of them
     * deliver on the main thread and end with the bag; a second call adds a second set of
     * subscriptions.
     */
    fun bindViewModel(viewModel: BaseViewModel) {
        viewModel.apply {
            subscribeTo(loadState, ConsumerDispatcher(this@BaseDialogFragment, 4))
            subscribeTo(errorMessage, DialogHandler(this@BaseDialogFragment, 4))
            subscribeTo(errorMessageId, { DeferredAction(0, this@BaseDialogFragment, it).run() })
            subscribeTo(dialogMessage, { DialogMessageRunnable(this@BaseDialogFragment, it).run() })
            subscribeTo(infoMessage, ResultDispatcher2(this@BaseDialogFragment, 2))
            subscribeTo(progressCount, CallbackDispatcher(this@BaseDialogFragment, 3))
            subscribeTo(spinnerEvents, ViewUpdater(this@BaseDialogFragment, 9))
        }
    }

    /** Shows the message in the common dialog with one OK button. */
    fun showError(message: String?) {
        // Nothing is shown for null or empty text, or when the fragment is not added.
        if (message.isNullOrEmpty() || !isAdded) return
        ViewUtils2.showDialog(childFragmentManager, CommonDialogModel("", message, getString(R.string.ok), "", null, true), null)
    }

    /**
     * Example: showLayout(failLayout) dismisses any progress dialog, hides the loading, empty and
     * no-internet layouts and shows only failLayout; passing null hides all four.
     */
    fun showLayout(layout: LinearLayout?) {
        progressDialog?.let { it.dismissAllowingStateLoss(); progressDialog = null }
        connectionRootLayout?.visibility = View.VISIBLE
        val layouts: List<LinearLayout?> = listOf(loadingLayout, emptyLayout, failLayout, noInternetLayout)
        for (lay in layouts) lay?.visibility = View.GONE
        layout?.visibility = View.VISIBLE
    }

    // true lets the activity window take touches again, false blocks them.
    fun setTouchable(touchable: Boolean) {
        if (touchable) requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) else requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun showMessage(message: String?) {
        if (message == null || TextUtils.isEmpty(message)) return
        try {
            // The post lets callers on any thread ask for a toast; the try only covers posting,
            // not exceptions thrown later inside the posted block.
            Handler(Looper.getMainLooper()).post {
                // Nothing is shown when appContext was never set.
                appContext?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Used as onError so that stream errors are dropped instead of reaching RxJava's global error
     * handler; the failed subscription still ends.
     */
    object AnármaiLekérdező : Consumer<Throwable> {
        override fun accept(error: Throwable) {}
    }

    fun <V : Any> subscribeTo(source: Observable<V>, consumer: Consumer<in V>) {
        // observeOn moves delivery to the main thread, and the returned Disposable goes into the
        // bag's composite so the bag can end it.
        val last = source.observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, AnármaiLekérdező, Functions.EMPTY_ACTION)
        disposeBag.composite().add(last)
    }

    /**
     * Same as subscribeTo, as are observeOnUi, bindOnMain and bindObservable below.
     */
    fun <V : Any> observe(source: Observable<V>, consumer: Consumer<in V>) = subscribeTo(source, consumer)

    fun <V : Any> observeOnUi(source: Observable<V>, consumer: Consumer<in V>) = subscribeTo(source, consumer)

    fun <V : Any> bindOnMain(source: Observable<V>, consumer: Consumer<in V>) = subscribeTo(source, consumer)

    fun <V : Any> bindObservable(source: Observable<V>, consumer: Consumer<in V>) = subscribeTo(source, consumer)

    /**
     * Same as bindViewModel, as is setupViewModel.
     */
    fun bindViewModelWithView(viewModel: BaseViewModel) = bindViewModel(viewModel)

    /** The dialog's views are ready to load (the subclasses emit it), or the retry buttons ask to load again. */
    val eventSubject = EventSubject<Unit>()

    /**
     * Another name for eventSubject, like eventSource.
     */
    val onScreenReady get() = eventSubject

    /** Pull to refresh, and its layout under the name ConsumerDispatcher 4 stops it by. */
    val onRefresh get() = reloadEvents
    /**
     * Another name for swipeRefreshLayout, so it is null until onViewCreated finds it.
     */
    val refreshLayout get() = swipeRefreshLayout

    fun setupViewModel(viewModel: BaseViewModel) = bindViewModel(viewModel)

    /** The bag that ends the dialog's subscriptions when it is destroyed. */
    fun lifecycleProvider(): DisposeBag = disposeBag

    /**
     * The same bag that lifecycleProvider returns.
     */
    fun lifecycleEvents(): DisposeBag = disposeBag

    /** The bag that ends this dialog's subscriptions, under the name the transfer sheet uses. */
    fun lifecycleSource(): DisposeBag = disposeBag

    /** The bag that a click binding of this dialog goes into. */
    fun getClickOwner(): DisposeBag = disposeBag

    /**
     * A second lazy lookup of DpConverter, resolved when planViewModel is first read.
     */
    val dpConverter: Lazy<DpConverter> = inject()
    val eventSource get() = eventSubject
    val planViewModel get() = dpConverter.value
}
