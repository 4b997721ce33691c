/*
 * setupInput wires a chain of subjects. The load goes to ResultDispatcher2 kind 25, navigateEvent
 * starts loadConfig, and configLoaded starts checkVersion. onVersion then either hands the screen
 * an update dialog or goes straight to permissionEvent; the screen's "APP_UP_TO_DATE" or
 * "SKIP_UPDATE" result also leads to permissionEvent. A granted permission runs openNextScreen.
 * Each step only fires the next subject, so the order lives in these subscriptions. A config or
 * version failure leaves the chain through startActivityEvent.
 */
package unnamed

import android.app.Application
import android.content.Intent
import com.evneren.star4d.base.BaseApplication
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.module.main.ui.activity.StartupErrorActivity
import com.evneren.star4d.server.response.AppVersionCover
import com.evneren.star4d.server.response.JsonGetVersion
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import org.koin.core.component.inject

/**
 * The launch gate of both splash screens: shows the version, waits for the remote config, checks
 * the app version, has the screen ask for the notification permission and then opens the currency
 * picker (no currency chosen yet) or the main screen. A start that fails opens the startup error
 * screen.
 */
class SplashViewModel(application: Application) : BaseViewModel(application) {

    /** What the splash screen gives the view model. */
    interface Input {
        fun disposeBag(): DisposeBag

        /** The load event of the screen. */
        fun onLoad(): Observable<Unit>

        /**
         * Every emission runs openNextScreen, so a second grant navigates a second time.
         */
        fun onPermissionGranted(): Observable<Unit>

        /** The app-wide results, among them "APP_UP_TO_DATE" and "SKIP_UPDATE". */
        fun onResult(): Observable<Pair<String, Intent>>
    }

    /**
     * Koin injects these lazily, resolving each on first use rather than when the view model is
     * built.
     */
    private val preferences: PreferenceStore by inject()
    private val configRepository: ConfigRepository by inject()
    private val versionChecker: DpConverter by inject()

    val popup = EventSubject<CommonDialogModel>()
    val appVersion = ValueSubject<String>()
    /**
     * forceUpdate goes out when compareVersions is positive for forceUpdateVer; showUpdate carries
     * every other non-null answer.
     */
    val forceUpdate = EventSubject<AppVersionCover>()
    val showUpdate = EventSubject<AppVersionCover>()
    /**
     * Within this class it only carries StartupErrorActivity.
     */
    val startActivityEvent = EventSubject<Class<*>>()

    /** The screen asks for the notification permission; it goes on once the permission is held. */
    val permissionEvent = EventSubject<Unit>()

    /** The next screen: the currency picker of a first run, or the main screen. */
    val currencyEvent = EventSubject<Unit>()
    val mainEvent = EventSubject<Unit>()

    /** Emits once the remote config has pointed the API client at the server. */
    val configLoaded = EventSubject<Unit>()

    /** Emits once the load has shown the version and logged the start: the remote config is next. */
    val navigateEvent = EventSubject<Unit>()

    override fun getRequestTag(): String = "splash"

    fun setupInput(input: Input) {
        compositeDisposable.emit(input.disposeBag())
        subscribe(input.onLoad(), ResultDispatcher2(this, 25))
        subscribe(navigateEvent, Consumer { loadConfig() })
        subscribe(configLoaded, Consumer { checkVersion() })
        // Any other result key is ignored, so only these two answers let the start go on to the
        // permission.
        subscribe(input.onResult(), Consumer { result ->
            if (result.first == "APP_UP_TO_DATE" || result.first == "SKIP_UPDATE") permissionEvent.emit(Unit)
        })
        subscribe(input.onPermissionGranted(), Consumer { openNextScreen() })
    }

    /** The remote config is loaded by the application; a first launch may get here before it. */
    fun loadConfig() {
        // When the application already has its config, the load is skipped and configLoaded fires
        // at once, so both paths reach checkVersion the same way.
        if (BaseApplication.instance.hasValue()) {
            configLoaded.emit(Unit)
            return
        }
        configRepository.load()
            .addOnSuccessListener { configLoaded.emit(Unit) }
            .addOnFailureListener { startActivityEvent.emit(StartupErrorActivity::class.java) }
    }

    fun checkVersion() {
        loadState.emit(LoadingState.DISPLAY_LOADING)
        // The same random tag goes to the client and to request, pairing this call with its
        // request.
        val tag = generateRandomId()
        request(
            ApiClient.create(UpdateApi::class.java, tag, 60L).checkUpdate(),
            { result: JsonGetVersion -> onVersion(result.data) },
            { error ->
                loadState.emit(LoadingState.SUCCESS)
                // A server under maintenance (503) has its own screen; any other failure stops the start.
                if (error.code == 503) handleError(error, false) else startActivityEvent.emit(StartupErrorActivity::class.java)
            },
            false,
            tag
        )
    }

    private fun onVersion(cover: AppVersionCover?) {
        // The loader started in checkVersion ends here on every branch. A null cover skips the
        // update check and goes straight to the permission.
        loadState.emit(LoadingState.SUCCESS)
        when {
            cover == null -> permissionEvent.emit(Unit)
            // The screen shows the update dialog when the version is newer and otherwise posts
            // "APP_UP_TO_DATE", which goes on to the permission.
            versionChecker.compareVersions(cover.forceUpdateVer ?: "") > 0 -> forceUpdate.emit(cover)
            else -> showUpdate.emit(cover)
        }
    }

    fun openNextScreen() {
        // The first-launch flag is cleared before either branch, so a run that stops on the
        // currency picker still counts as launched.
        preferences.setFirstLaunch(false)
        if (preferences.getCurrency() == null) currencyEvent.emit(Unit) else mainEvent.emit(Unit)
    }

    /** The session of the last run does not survive a cold launch. */
    fun clearSession() {
        // apply writes the removal to disk asynchronously, while reads of the preferences see it
        // at once.
        preferences.preferences.sharedPreferences.edit().remove("USER_INFO").apply()
    }

    val versionName get() = appVersion
    val analyticsTracker: HistoryConfig by inject()
}
