package unnamed

import android.app.Application
import android.content.Intent
import com.evneren.star4d.R
import com.evneren.star4d.base.BaseApplication
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.module.authenticate.ui.activity.CurrencyActivity
import com.evneren.star4d.module.main.ui.activity.MainActivity
import com.evneren.star4d.module.main.ui.activity.StartupErrorActivity
import com.evneren.star4d.server.response.AppVersionCover
import com.evneren.star4d.server.response.JsonGetVersion
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import org.koin.core.component.inject

/**
 * The launch gate of both splash screens: waits for the remote config, checks the app version,
 * asks for the notification permission and then opens the currency picker (no currency chosen
 * yet) or the main screen. A start that fails opens the startup error screen.
 */
class SplashViewModel(application: Application) : BaseViewModel(application) {

    /** What the splash screen gives the view model. */
    interface Input {
        fun disposeBag(): DisposeBag

        /** The load event of the screen. */
        fun onLoad(): Observable<Unit>

        fun onPermissionGranted(): Observable<Unit>

        /** The app-wide results, among them "APP_UP_TO_DATE" and "SKIP_UPDATE". */
        fun onResult(): Observable<Pair<String, Intent>>

        /** Asks for the notification permission; onPermissionGranted emits once it is held. */
        fun requestNotificationPermission()
    }

    private val preferences: PreferenceStore by inject()
    private val configRepository: ConfigRepository by inject()
    private val versionChecker: DpConverter by inject()

    val popup = EventSubject<CommonDialogModel>()
    val appVersion = ValueSubject<String>()
    val forceUpdate = EventSubject<AppVersionCover>()
    val showUpdate = EventSubject<AppVersionCover>()
    val startActivityEvent = EventSubject<Class<*>>()

    /** Emits once the remote config has pointed the API client at the server. */
    val configLoaded = EventSubject<Unit>()

    private var input: Input? = null

    override fun getRequestTag(): String = "splash"

    fun setupInput(input: Input) {
        this.input = input
        compositeDisposable.emit(input.disposeBag())
        appVersion.emit(getApplication<Application>().getString(R.string.version_value, versionChecker.appVersion))
        subscribe(input.onLoad(), Consumer { loadConfig() })
        subscribe(configLoaded, Consumer { checkVersion() })
        subscribe(input.onResult(), Consumer { result ->
            if (result.first == "APP_UP_TO_DATE" || result.first == "SKIP_UPDATE") {
                input.requestNotificationPermission()
            }
        })
        subscribe(input.onPermissionGranted(), Consumer { openNextScreen() })
    }

    /** The remote config is loaded by the application; a first launch may get here before it. */
    fun loadConfig() {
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
        loadState.emit(LoadingState.SUCCESS)
        when {
            cover == null -> input?.requestNotificationPermission()
            // The screen shows the update dialog when the version is newer and otherwise posts
            // "APP_UP_TO_DATE", which goes on to the permission.
            versionChecker.compareVersions(cover.forceUpdateVer ?: "") > 0 -> forceUpdate.emit(cover)
            else -> showUpdate.emit(cover)
        }
    }

    fun openNextScreen() {
        preferences.setFirstLaunch(false)
        startActivityEvent.emit(if (preferences.getCurrency() == null) CurrencyActivity::class.java else MainActivity::class.java)
    }

    /** The session of the last run does not survive a cold launch. */
    fun clearSession() {
        preferences.preferences.sharedPreferences.edit().remove("USER_INFO").apply()
    }

    val versionName get() = appVersion
    val analyticsTracker: HistoryConfig by inject()
    val navigateEvent get() = configLoaded
}
