@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import android.os.Parcelable
import androidx.viewbinding.ViewBinding
import com.evneren.star4d.R
import com.evneren.star4d.common.activity.SpinnerPickerActivity
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.server.response.AppVersionCover
import com.evneren.star4d.server.response.ErrorInfo
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.button.MaterialButton
import org.koin.android.ext.android.getKoinScope
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import androidx.appcompat.app.AppCompatActivity

/**
 * Base for screens: services resolved lazily from the Koin scope, shared state layouts, and event
 * subscriptions held in disposeBag.
 */
abstract class BaseActivity : AppCompatActivity() {

    lateinit var packageContext: Context
    lateinit var disposeBag: DisposeBag

    val appPrefs: PreferenceStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }
    val versionChecker: DpConverter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }
    val menuViewModel: ResultDispatcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }
    val resourceProvider: DrawableProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }
    private val connectivityChecker: ConnectivityChecker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }
    protected val analyticsTracker: HistoryConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }
    private val languageViewModel: LanguageViewModel2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }
    private val configRepository: ConfigRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }

    val loadingSignal = EventSubject<Unit>()
    val retrySignal = EventSubject<Unit>()
    val errorSignal = EventSubject<Unit>()
    private val successSignal = EventSubject<Unit>()
    private val stateSignal = LiveDataFactory.create<Int>()

    var connectionRootLayout: RelativeLayout? = null
    var loadingLayout: LinearLayout? = null
    var emptyLayout: LinearLayout? = null
    var failLayout: LinearLayout? = null
    var retryButton: MaterialButton? = null

    var noInternetLayout: LinearLayout? = null
    val emptySignal = EventSubject<Unit>()

    /** Emitted by a screen once its views and view model are wired: its first load. */
    val initSubject = EventSubject<Unit>()
    val initEvent: EventSubject<Unit> get() = initSubject
    val viewCreatedEvent: EventSubject<Unit> get() = initSubject

    /** A load asked for again (a reload), and one asked for again after a failure (retry). */
    val refreshSubject = EventSubject<Unit>()
    val reloadEvent: EventSubject<Unit> get() = refreshSubject
    val retrySubject: EventSubject<Unit> get() = retrySignal

    /** The screen coming to the foreground and leaving it. */
    val resumeEvent = EventSubject<Unit>()
    val pauseEvent = EventSubject<Unit>()

    var optionsMenu: Menu? = null
    var currentDialog: ProgressDialogFragment? = null

    val googleApi: GoogleApiAvailabilityLight = GoogleApiAvailabilityLight.getInstance()
    var resumed: Boolean = true

    /** The toolbar's title; the screen's own label unless a screen gives another. */
    open fun getToolbarTitle(): String = title?.toString() ?: ""

    /** Whether the toolbar shows the up arrow; screens that are not a start point say so. */
    open fun getShouldShowHomeUp(): Boolean = false

    /** A screen whose toolbar is its own layout turns the action bar set-up off. */
    open fun isToolbarEnabled(): Boolean = true

    /** The screen as a Context, for intents and dialogs. */
    fun activityContext(): Context = packageContext

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Scales density and font before any resources load. Density is DENSITY_DEVICE_STABLE times
     * the stored scale, e.g. 420 with scale 0.95 gives 399.
     */
    override fun attachBaseContext(newBase: Context) {
        val configuration = newBase.resources.configuration
        configuration.densityDpi =
            (DisplayMetrics.DENSITY_DEVICE_STABLE * appPrefs.getDisplayMetrics()).toInt()
        configuration.fontScale = appPrefs.getFontSize()
        val context: Context = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // disposeBag must exist before observeSignal runs below, since it is lateinit and
        // observeSignal adds to it.
        packageContext = this
        disposeBag = DisposeBag(this, Lifecycle.Event.ON_DESTROY)
        languageViewModel.checkLanguageSupport(this)
        // The version checker is created only when Play Services reports SUCCESS; any other result
        // leaves it untouched here.
        when (googleApi.isGooglePlayServicesAvailable(this)) {
            ConnectionResult.SUCCESS -> {
                // only creates the lazily injected version checker
                versionChecker
            }
        }
        observeSignal(menuViewModel.results, CallbackDispatcher(this, 2))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Kept so the menu can be changed after it is created.
        optionsMenu = menu
        return super.onCreateOptionsMenu(menu)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends every subscription added through observeSignal.
        disposeBag.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation hides the keyboard, then finishes the screen and consumes the event.
        if (item.itemId == android.R.id.home) {

            currentFocus?.let {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }

            finish()
            return true
        } else {
            // Other items are published as "MENU_ACTION_TRIGGER" with the item id under "INT", and
            // still reach super.
            menuViewModel.results.onNext(Pair("MENU_ACTION_TRIGGER", Intent().apply {
                putExtra("INT", item.itemId)
            }))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        pauseEvent.emit(Unit)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        onResumeTrigger.emit(Unit)
        // A disposed bag cannot take new subscriptions, so a fresh one is made. It starts empty,
        // and earlier subscriptions are not restored.
        if (disposeBag.compositeDisposable.isDisposed) {
            disposeBag = DisposeBag(
                this,
                Lifecycle.Event.ON_DESTROY
            )
        }
        resumeEvent.emit(Unit)
    }

    override fun onStop() {
        // Any exception from hiding the keyboard or from super.onStop is swallowed.
        try {
            currentFocus?.let {
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
            super.onStop()
        } catch (e: java.lang.Exception) {
            e.message
        }

    }


    /**
     * The subscription lives only as long as the current disposeBag. Errors go to ErrorConsumer,
     * so a failing stream does not crash the screen.
     */
    fun <T> observeSignal(signal: Observable<T>, consumer: Consumer<in T>) {
        disposeBag.compositeDisposable.add(
            signal.subscribe(
                consumer,
                ErrorConsumer(),
                ThreadScheduler.EMPTY_ACTION
            )
        )
    }

    fun <T> observe(signal: Observable<T>, consumer: Consumer<in T>) = observeSignal(signal, consumer)

    fun bindViewModel(viewModel: BaseViewModel) = bindEvents(viewModel)

    fun registerViewModel(viewModel: BaseViewModel) = bindEvents(viewModel)

    fun setupViewModel(viewModel: BaseViewModel) = bindEvents(viewModel)

    fun setupContentView(binding: ViewBinding) = setupEdgeToEdge(binding)

    fun setupBinding(binding: ViewBinding) = setupEdgeToEdge(binding)

    fun setContentView(binding: ViewBinding) = setupEdgeToEdge(binding)

    @JvmName("disposeBagOf")
    fun getDisposeBag(): DisposeBag = disposeBag

    fun <T> subscribeTo(signal: Observable<T>, consumer: Consumer<in T>) = observeSignal(signal, consumer)

    fun <T> bindOutput(signal: Observable<T>, consumer: Consumer<in T>) = observeSignal(signal, consumer)

    //region Screen signals for the view models, under the names the activities use
    /** The subclass emits it at the end of onCreate, once its bindings are wired. */
    val onCreateTrigger = EventSubject<Unit>()

    val setupEvent get() = onCreateTrigger

    /** Every onResume. */
    val onResumeTrigger = EventSubject<Unit>()

    /** The retry buttons of the state layouts: load the screen again. */
    val onRefreshTrigger get() = retrySignal
    //endregion

    /** The screen's lifecycle events, from the next one on. */
    fun getScreenLifecycle(): Observable<Lifecycle.Event> = Observable.create { emitter ->
        val observer = LifecycleEventObserver { _, event -> emitter.onNext(event) }
        lifecycle.addObserver(observer)
        emitter.setCancellable { lifecycle.removeObserver(observer) }
    }

    /** Ends the screen; a picked value first goes to the listeners as "SPINNER_SELECTION". */
    fun closeActivity(selection: Parcelable? = null) {
        if (selection != null) {
            menuViewModel.post("SPINNER_SELECTION") { it.putExtra("OBJECT", selection) }
        }
        finish()
    }

    /**
     * Call only after onCreate, because every stream is added to disposeBag.
     */
    fun bindEvents(viewModel: BaseViewModel) {
        observeSignal(
            viewModel.loadState,
            CallbackDispatcher2(this, 2)
        )

        observeSignal(
            viewModel.errorMessage,
            ScreenActionHandler(this, 2)
        )
        observeSignal(
            viewModel.errorMessageId,
            MultiActionCallback(this, 2)
        )


        observeSignal(
            viewModel.dialogMessage,
            ObserverListener(this, 2)
        )

        observeSignal(
            viewModel.infoMessage,
            CallbackHandler(this, 3)
        )

        observeSignal(
            viewModel.progressCount,
            ActionConsumer2(this, 3)
        )

        // A list to pick from opens the picker screen; the pick comes back as "SPINNER_SELECTION".
        observeSignal(viewModel.spinnerEvents) {
            startActivity(Intent(this, SpinnerPickerActivity::class.java).putExtra("OBJECT", it))
        }

    }

    fun setupEdgeToEdge(binding: ViewBinding) {
        // Content is set first so the findViewById calls below can find the views.
        setContentView(binding.root)
        val color =
            resourceProvider.context.getColor(R.color.color_surface_background)
        val systemBarStyle = SystemBarStyle.dark(color)
        enableEdgeToEdge(systemBarStyle, systemBarStyle)
        // System bar insets become padding on the root so content stays clear of the bars. The
        // insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )

            binding.root.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }
        // Each state view is optional. findViewById gives null when the layout lacks the id, and
        // the state methods skip null views.
        connectionRootLayout = findViewById(R.id.connectionRootLayout)
        loadingLayout = findViewById(R.id.loadingLayout)
        emptyLayout = findViewById(R.id.emptyLayout)
        failLayout = findViewById(R.id.failLayout)
        retryButton = findViewById(R.id.retryButton)
        noInternetLayout = findViewById(R.id.noInternetLayout)
        val noInternetRetryButton: MaterialButton? = findViewById(R.id.noInternetRetryButton)
        retryButton?.setOnClickListener { retrySignal.emit(Unit) }
        noInternetRetryButton?.setOnClickListener { retrySignal.emit(Unit) }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The toolbar is set up only when the layout has one.
        if (toolbar != null && isToolbarEnabled()) {
            toolbar.title = this.getToolbarTitle()
            setSupportActionBar(toolbar)

            supportActionBar?.let { actionBar ->
                actionBar.setDisplayHomeAsUpEnabled(this.getShouldShowHomeUp())
            }
        }

    }

    fun copyToClipboard(label: String, string: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, string)
        clipboard.setPrimaryClip(clip)
        showToast(getString(R.string.successfully_copied_to_clipboard))
    }

    // Method declaration to show a layout
    fun showLayout(layout: LinearLayout?) {
        // If there is a current dialog, dismiss it
        if (currentDialog != null) {
            // Any open dialog is dropped before a state layout is shown.
            currentDialog?.dismissAllowingStateLoss()
            currentDialog = null
        }
        // If the connection root layout is not null, set it to visible
        connectionRootLayout?.visibility = View.VISIBLE
        // Iterate through all the layouts and set their visibility to GONE
        listOf(loadingLayout, emptyLayout, failLayout, noInternetLayout).forEach { mLayout ->
            mLayout?.visibility = View.GONE
        }
        // If the layout passed as a parameter is not null, set its visibility to VISIBLE
        layout?.visibility = View.VISIBLE
    }


    /** Shows the message in a snackbar at the bottom of the screen. */
    fun showSnackBar(message: String) {
        Snackbar.make(window.decorView, message, Snackbar.LENGTH_LONG).show()
    }

    fun showToast(message: String?) {
        // Null or empty messages show nothing. Posting to the main looper lets this be called from
        // any thread, and failures are ignored.
        if (!message.isNullOrEmpty()) {
            try {
                Handler(Looper.getMainLooper()).post(ShowToastTask(0, this, message))
            } catch (_: Exception) {
            }
        }
    }

    fun checkAppVersion(item: AppVersionCover) {
        // A positive comparison means the server version is newer. A missing version is compared
        // as "".
        val isNewVersionAvailable = versionChecker.compareVersions(
            item.latestVer ?: ""
        ) > 0
        val forceUpdate = versionChecker.compareVersions(
            item.forceUpdateVer ?: ""
        ) > 0

        if (isNewVersionAvailable) {
            val fragment = AppUpdateDialogFragment()
            val bundle = Bundle().apply {
                // The dialog reads the force flag from "BOOLEAN" and the version data from
                // "OBJECT".
                putBoolean("BOOLEAN", forceUpdate)
                putParcelable("OBJECT", item)
            }
            fragment.arguments = bundle
            ViewUtils2.showFragment(
                fragment,
                supportFragmentManager
            )
        } else {
            // Listeners are told when no update is needed.
            menuViewModel.post("APP_UP_TO_DATE", null)
        }
    }

    fun setFlagEnabled(enabled: Boolean) {
        // When enabled is false, the window stops receiving touch events
        if (!enabled) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            // When enabled is true, the window receives touch events again
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * The dialog cannot be cancelled. The user either opens this app's system settings page or the
     * screen finishes.
     */
    fun showPermissionDisabledDialog(type: String) {
        val appName = getString(R.string.app_name_release)
        ViewUtils2.showDialog(
            this.supportFragmentManager,
            CommonDialogModel(
                getString(R.string.app_name_release),
                "$appName $type " +
                        getString(R.string.these_permissions_were_disabled_and_some_feature_might_not_be_able_to_use) +
                        " " +
                        getString(R.string.kindly_go_to_setting_to_allow_the_followings_permission),
                getString(R.string.open_setting),
                getString(R.string.not_now),
                null,
                isCancelable = false,
            ),
            object : ImageLoadListener {
                override fun onPositiveClick() {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", this@BaseActivity.packageName, null)
                    intent.data = uri
                    this@BaseActivity.startActivity(intent)
                }

                override fun onNegativeClick() {
                    this@BaseActivity.finish()
                }
            }
        )
    }

    /**
     * The dialog cannot be cancelled. Declining finishes the screen.
     */
    fun showGrantPermissionDialog(permissionName: String, reason: String, permissions: Array<String>) {
        val message = "${getString(R.string.app_name_release)} $permissionName $reason"
        ViewUtils2.showDialog(
            this.supportFragmentManager,
            CommonDialogModel(
                getString(R.string.app_name_release),
                message,
                getString(R.string.grant_permission),
                isCancelable = false
            ),
            object : ImageLoadListener {
                override fun onPositiveClick() {
                    // request the permission
                    PermissionHelper.requestPermissions(
                        this@BaseActivity,
                        permissions,
                        1
                    )
                }

                override fun onNegativeClick() {
                    this@BaseActivity.finish()
                }
            }
        )
    }

    // The events and handlers that the launch, currency, reset-password and main screens use.

    /** A screen sends Unit here to start its load, and again to repeat it. */
    val baseEventSubject = EventSubject<Unit>()

    /** Emits when the runtime permission the screen asked for was granted. */
    val permissionGranted = EventSubject<Unit>()

    val onPauseEvent get() = pauseEvent

    /** The owner of the subscriptions that a view model makes for this screen. */
    fun viewModelHost(): DisposeBag = disposeBag

    /** Shows the popup; its positive button repeats the screen's load, the negative one closes it. */
    fun onGetPopUp(model: CommonDialogModel) {
        ViewUtils2.showDialog(supportFragmentManager, model, object : ImageLoadListener {
            override fun onPositiveClick() {
                baseEventSubject.send(Unit)
            }

            override fun onNegativeClick() {
                finish()
            }
        })
    }

    fun onGetForceUpdate(item: AppVersionCover) = checkAppVersion(item)

    fun onShowUpdate(item: AppVersionCover) = checkAppVersion(item)

    /** Opens the given screen in place of this one. */
    fun onStartActivityEvent(target: Class<*>) {
        startActivity(Intent(this, target))
        finish()
    }

    /** Shows why a request failed. */
    fun handleFailure(error: ErrorInfo) {
        showToast(error.errorMessage ?: error.errorMessageId?.let { getString(it) } ?: getString(R.string.unexpected_error))
    }

    // The wallet, account and settings screens name the same steps in their own words: the binding
    // is set up, the view model attached, outputs bound, and the screen's created, resumed, retry
    // and refresh moments are streams their view models take as inputs.

    /** Emitted by a screen itself once its inputs and outputs are wired. */
    val createSignal get() = initSubject

    /** Emitted on every resume. */
    val resumeSignal get() = resumeEvent

    /** Emitted when the screen asks for its data again (a pull or a refresh icon). */
    val refreshSignal get() = refreshSubject

    /** Emitted on every pause. */
    val pauseSignal get() = pauseEvent

    val createEvent get() = createSignal
    val createSubject get() = createSignal
    val pauseSubject get() = pauseSignal
    val createdEvent get() = createSignal
    val onCreateEvent get() = createSignal
    val onViewLoaded get() = createSignal
    val resumeSubject get() = resumeSignal
    val onResumeEvent get() = resumeSignal
    val retryEvent get() = retrySignal
    val onRetry get() = retrySignal
    val onRefresh get() = refreshSignal

    fun setupViewBinding(binding: ViewBinding) = setupEdgeToEdge(binding)

    fun setupView(binding: ViewBinding) = setupEdgeToEdge(binding)

    fun setBindingView(binding: ViewBinding) = setupEdgeToEdge(binding)

    fun bindContentView(binding: ViewBinding) = setupEdgeToEdge(binding)

    fun attachViewModel(viewModel: BaseViewModel) = bindEvents(viewModel)

    fun observeViewModel(viewModel: BaseViewModel) = bindEvents(viewModel)

    /** The bag the screen's view models put their subscriptions in, ended with the screen. */
    fun lifecycleProvider(): DisposeBag = disposeBag

    fun getActivityContext(): Context = packageContext

    fun baseView(): Context = packageContext

    fun provideActivityContext(): Context = packageContext

    fun activityHandler(): Context = packageContext

    fun getActivityHandle(): Context = packageContext

    /** Shows the blocking progress dialog until a state layout replaces it. */
    fun openLoadingDialog() {
        if (currentDialog == null) {
            currentDialog = ProgressDialogFragment().also { ViewUtils2.showFragment(it, supportFragmentManager) }
        }
    }

    /** Whether the screen is in the foreground (between onResume and onPause). */
    val isInForeground: Boolean get() = resumed

    fun context(): android.content.Context = this
    fun getCurrentContext(): android.content.Context = this

    /** Leaves the screen as the back key does. */
    fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    /** The screen's create moment, under the name the order screen fires it by. */
    val viewCreatedTrigger get() = initEvent

    /** The granted runtime permission, under the names the order screen uses. */
    val permissionGrantedTrigger get() = permissionGranted
    @JvmField
    val permissionEvent = permissionGranted

    /** The bag of this screen's subscriptions. */
    fun disposeBag(): DisposeBag = disposeBag

    fun showPermissionRationaleDialog(permissionName: String, reason: String, permissions: Array<String>) =
        showGrantPermissionDialog(permissionName, reason, permissions)

    fun showPermissionSettingsDialog(type: String) = showPermissionDisabledDialog(type)
}
