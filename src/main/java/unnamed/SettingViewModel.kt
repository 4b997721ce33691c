/*
 * Each click handler turns a tap into one event-subject emission for the screen, while getProfile
 * fills the header subjects and checks the session against the server. Logged-in state flows
 * through isLoggedInData: getProfile, the profile response, confirmLogout and cancelLogout each
 * emit it from the stored user. The profile and version requests each make their own fresh tag.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.R
import com.evneren.star4d.base.BaseWebViewModel
import com.evneren.star4d.server.response.AppVersionCover
import org.koin.core.component.inject

/**
 * Settings hub: each row's tap becomes an event the screen opens; the header shows the installed
 * version, the currency's flag, the push setting and, while logged in, the logout row.
 */
class SettingViewModel(
    application: Application,
    val preferenceStore: PreferenceStore,
    val eventManager: ResultDispatcher,
    val repository: ApiRepository
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "setting"

    /**
     * Injected through Koin rather than the constructor; its compareVersions decides whether the
     * server's latest version is offered.
     */
    private val versionChecker: DpConverter by inject()

    /** Failures the screen reports; they reach the user as the usual error message. */
    class ErrorEvent {
        val errorAction = EventSubject<String>()
    }

    val errorEvent = ErrorEvent()

    val versionData = EventSubject<AppVersionCover>()
    val versionNameData = ValueSubject<String>()
    val currencyData = ValueSubject<String>()
    val pushNotificationData = ValueSubject<Boolean>()
    val isLoggedInData = ValueSubject<Boolean>()

    val termConditionEvent = EventSubject<BaseWebViewModel>()
    val privacyPolicyEvent = EventSubject<BaseWebViewModel>()
    val aboutUsEvent = EventSubject<BaseWebViewModel>()
    val troubleshootEvent = EventSubject<Unit>()
    val versionUpdateEvent = EventSubject<Unit>()
    val blogEvent = EventSubject<Unit>()
    val changeAppIconEvent = EventSubject<Unit>()
    val changeDisplayEvent = EventSubject<Unit>()
    val changeLanguageEvent = EventSubject<Unit>()
    val changePasswordEvent = EventSubject<Unit>()
    val currencyEvent = EventSubject<Unit>()
    val clearCacheEvent = EventSubject<Unit>()
    val contactUsEvent = EventSubject<Unit>()
    val howToEarnEvent = EventSubject<Unit>()
    val logoutConfirmEvent = EventSubject<Unit>()
    val logoutEvent = EventSubject<Unit>()
    /**
     * Carries a Boolean, unlike the Unit click events above.
     */
    val notificationEvent = EventSubject<Boolean>()

    /** The header; while logged in the session is checked with my-profile (a 401 ends it). */
    fun getProfile(unit: Unit) {
        val context = getApplication<Application>()
        // versionName can be null, in which case an empty string is shown.
        versionNameData.emit(context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "")
        // When no currency is stored, or the currency has no flag, nothing is emitted.
        preferenceStore.getCurrency()?.flag?.let { currencyData.emit(it) }
        // The push setting is handed to ResultDispatcher2 with kind 16, not emitted on
        // pushNotificationData here.
        ResultDispatcher2(this, 16).accept(preferenceStore.isReceivePushNotification())
        val loggedIn = preferenceStore.getUserInfo() != null
        isLoggedInData.emit(loggedIn)
        // Logged-out users get no profile request.
        if (!loggedIn) return
        // The same tag goes to repository.api and to request, which ties the call to it.
        val requestTag = generateRandomId()
        // On success isLoggedInData is emitted again from the user stored at that moment; failures
        // go to ResultHandler with kind 6.
        request(
            repository.api(ProfileApi::class.java, requestTag).getProfile()!!,
            { isLoggedInData.emit(preferenceStore.getUserInfo() != null) },
            ResultHandler(this, 6),
            false,
            requestTag
        )
    }

    fun handleHowToEarnClick(unit: Unit) = howToEarnEvent.emit(Unit)

    fun handleChangePasswordClicks(unit: Unit) = changePasswordEvent.emit(Unit)

    fun handleCurrencyClick(unit: Unit) = currencyEvent.emit(Unit)

    fun handleChangeLanguageClicks(unit: Unit) = changeLanguageEvent.emit(Unit)

    /**
     * Both web events carry the URL from the stored CMS data and a title resource; with no CMS
     * data the URL is null.
     */
    fun handlePrivacyPolicyClicks(unit: Unit) =
        privacyPolicyEvent.emit(BaseWebViewModel(url = preferenceStore.getCmsData()?.privacyUrl, titleRes = R.string.privacy_policy))

    fun handleTnCClicks(unit: Unit) =
        termConditionEvent.emit(BaseWebViewModel(url = preferenceStore.getCmsData()?.termsUrl, titleRes = R.string.term_and_condition))

    fun handleContactUsClicks(unit: Unit) = contactUsEvent.emit(Unit)

    fun handleClearCacheClicks(unit: Unit) = clearCacheEvent.emit(Unit)

    /** Asks the server for the newest version: a newer one is offered, else the app is up to date. */
    fun handleVersionUpdateClicks(unit: Unit) {
        val requestTag = generateRandomId()
        execute(
            repository.api(ApiService::class.java, requestTag).checkUpdate(),
            { response ->
                response.data?.let {
                    // A positive comparison offers the newer version through versionData, and
                    // otherwise versionUpdateEvent fires. A response without data emits neither,
                    // and failures go to ResponseCallback with kind 8.
                    if (versionChecker.compareVersions(it.latestVer ?: "") > 0) versionData.emit(it) else versionUpdateEvent.emit(Unit)
                }
            },
            ResponseCallback(this, 8),
            true,
            requestTag
        )
    }

    fun handleAppIconClicks(unit: Unit) = changeAppIconEvent.emit(Unit)

    fun handleDisplayClicks(unit: Unit) = changeDisplayEvent.emit(Unit)

    fun handleBlogClicks(unit: Unit) = blogEvent.emit(Unit)

    fun handleTroubleshootNotificationClicks(unit: Unit) = troubleshootEvent.emit(Unit)

    /** Logout asks first (logoutConfirmEvent); confirmLogout or cancelLogout settle it. */
    fun confirmLogout(unit: Unit) {
        // The stored user is cleared before LOGOUT is posted, so anything that reads preferences
        // on that event sees the logged-out state.
        preferenceStore.setUserInfo(null)
        isLoggedInData.emit(false)
        eventManager.post("LOGOUT", null)
        ActionConsumer3(this, 23).accept(Unit)
    }

    /**
     * Re-emits the logged-in state from the stored user and changes nothing else.
     */
    fun cancelLogout(unit: Unit) = isLoggedInData.emit(preferenceStore.getUserInfo() != null)

    /**
     * Forwards the message to errorMessage, which is inherited from BaseViewModel.
     */
    fun handleErrorAction(message: String) = errorMessage.emit(message)

    /**
     * These are aliases: walletController returns preferenceStore, and isReceivePush and
     * switchChecked both return the same pushNotificationData subject.
     */
    val walletController get() = preferenceStore
    val isReceivePush get() = pushNotificationData
    val switchChecked get() = pushNotificationData
    @JvmField val actionEvent = EventSubject<Unit>()
}
