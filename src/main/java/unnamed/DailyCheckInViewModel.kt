/*
 * Keeps the state of the main screen and of the daily check-in popup as Rx subjects that the
 * screen subscribes to, and turns the screen's calls into emissions on them. Tab changes all go
 * through refresh, which checks the tab against the sign-in state, emits one flag per tab, clears
 * the back stack and emits the page to show; setting and referral instead open their own screens
 * and fall back to the page already shown. The sign-in state is read from the stored user's access
 * token on each check, so it follows changes made on other screens. The balance refresh and the
 * check-in work run through request and the numbered callback classes, which receive this view
 * model.
 */
package unnamed

import android.app.Application
import android.content.Intent
import com.evneren.star4d.R
import com.evneren.star4d.module.account.ui.activity.ProfileActivity
import com.evneren.star4d.module.home.model.DailyCheckInReward1
import com.evneren.star4d.module.home.model.DailyCheckInReward2
import com.evneren.star4d.module.main.ui.activity.ContactUsActivity
import com.evneren.star4d.module.turnover.view.activity.TurnoverActivity
import com.evneren.star4d.server.response.AttendanceGift
import com.evneren.star4d.server.response.DailyCheckInCover
import com.evneren.star4d.server.response.JsonWalletBalance
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import org.koin.core.component.inject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The main screen (its tabs, toolbar balance and pages) and the daily check-in popup that it
 * shows over them.
 */
class DailyCheckInViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Injected by Koin on first use; isLoggedIn reads the stored user from it on every call, and
     * the popup's answered date is written through it.
     */
    val preferences: PreferenceStore by inject()
    val eventBus: ResultDispatcher by inject()

    //region Main screen
    /** The screen hands in the bag that owns the subscriptions made for it. */
    val host get() = compositeDisposable

    /**
     * Holds the tab asked for; refresh may replace it with HOME, or with the page's tab after
     * SETTING or REFERRAL.
     */
    val selectedTab = ValueSubject(MainTab.HOME)

    // Whether each tab of the bottom bar is the current one.
    val home = ValueSubject<Boolean>()
    val joinNow = ValueSubject<Boolean>()
    val login = ValueSubject<Boolean>()
    val wallet = ValueSubject<Boolean>()
    val referral = ValueSubject<Boolean>()
    val setting = ValueSubject<Boolean>()
    val support = ValueSubject<Boolean>()

    /** True for a signed-in user, whose tabs then show in place of the guest ones. */
    val mainScreenVisibility = ValueSubject<Boolean>()
    val rightToolbarEnabled = ValueSubject<Boolean>()

    /** The balance the toolbar shows. */
    val username = ValueSubject<String>()
    /** The toolbar's balance (username) and the store, under the names ResponseCallback 5 uses. */
    val balanceText get() = username
    val preferenceStore get() = preferences
    /**
     * True while a balance request runs; it goes back to false on either answer and when the
     * screen pauses.
     */
    val isRefreshBalance = ValueSubject(false)

    val fragmentDisplayEvent = EventSubject<FragmentEvent>()
    val popBackStackEvent = EventSubject<Unit>()
    val pushToMainActivityEvent = EventSubject<Class<*>>()
    val pushToWalletEvent = EventSubject<Unit>()
    //endregion

    //region Daily check-in
    val lifecycleSource get() = compositeDisposable

    var dailyCheckInCover: DailyCheckInCover? = null
    val historyResult get() = dailyCheckInCover

    /** The popup's title. */
    val cover = ValueSubject<String>()
    val titleMessageSubject get() = cover
    val attendanceGifts = ValueSubject<ArrayList<AttendanceGift?>>()
    val selectedDayReward = ValueSubject<DailyCheckInReward1>()
    val selectedGiftReward = ValueSubject<DailyCheckInReward2>()
    val claimedRewardEvent = EventSubject<DailyCheckInReward1>()
    val nextDayRewardEvent = EventSubject<DailyCheckInReward2>()
    val rewardOneMessage = ValueSubject<String>()
    val rewardTwoMessage = ValueSubject<String>()
    val checkInEvent = EventSubject<Unit>()
    val successEvent = EventSubject<Unit>()
    val failureEvent = EventSubject<Unit>()
    val showMessage = EventSubject<String>()
    val tncSubject = EventSubject<Unit>()
    val goItemDetailSubject = EventSubject<Unit>()

    /** Emits when the host screen should go back. */
    val hasShown = EventSubject<Unit>()
    //endregion

    init {
        // The popup's own subjects, which live as long as the view model.
        checkInEvent.subscribe(ViewUpdater(this, 24))
        // The claim's answer (MultiCallback 1) ends the loading; the popup may then be closed.
        claimedRewardEvent.subscribe {
            // A reward with no label still emits an empty string, so the message always follows
            // the latest claim.
            rewardOneMessage.emit(it.label1 ?: "")
            loadingState.emit(LoadingState.SUCCESS)
            successEvent.emit(Unit)
        }
        nextDayRewardEvent.subscribe { rewardTwoMessage.emit(it.label1 ?: "") }
    }

    override fun getRequestTag(): String = "main"

    /** Runs on the screen's thread, for the popup's views. */
    fun <T : Any> observeUi(source: Observable<T>, consumer: Consumer<in T>) = subscribeOnMain(source, consumer)

    /**
     * No stored user, a null token and a blank token all count as signed out.
     */
    fun isLoggedIn(): Boolean = !preferences.getUserInfo()?.accessToken.isNullOrBlank()

    //region Main screen
    fun onCreate() {
        refresh()
    }

    fun onResume() {
        // A null current tab goes to the else branch; an unavailable one, such as LOGIN after
        // signing in, falls back to HOME with the page rebuilt, while an available one only
        // updates the signed-in views.
        val tab = selectedTab.current()
        // Signing in or out on another screen changes which tabs exist.
        if (tab != null && !isTabAvailable(tab)) {
            selectedTab.emit(MainTab.HOME)
            refresh()
        } else {
            updateSessionViews()
        }
        // Fetched on every resume, and only for a signed-in user.
        if (isLoggedIn()) refreshBalance()
    }

    fun onPause() {
        isRefreshBalance.emit(false)
    }

    /** Shows the tab's page; support opens its own screen, and a tab already shown is not loaded again. */
    fun selectTab(tab: MainTab) {
        // LIVECHAT leaves selectedTab unchanged, so the current page and the tab flags stay as
        // they were.
        if (tab == MainTab.LIVECHAT) pushToMainActivityEvent.emit(ContactUsActivity::class.java)
        else if (selectedTab.current() != tab) {
            selectedTab.emit(tab)
            refresh()
        }
    }

    /** The tab whose page shows: setting and referral open their own screens over it. */
    private var shownTab = MainTab.HOME

    /** Opens the settings (ScreenEventConsumer 20). */
    val settingEvent = EventSubject<Unit>()

    fun refresh() {
        updateSessionViews()
        // A null or unavailable tab becomes HOME: a guest whose selected tab is WALLET, for
        // example, is shown HOME, and HOME is emitted as the selected tab.
        val tab = selectedTab.current()?.takeIf { isTabAvailable(it) } ?: MainTab.HOME
        if (tab == MainTab.SETTING || tab == MainTab.REFERRAL) {
            if (tab == MainTab.SETTING) settingEvent.emit(Unit) else pushToMainActivityEvent.emit(TurnoverActivity::class.java)
            // The page's tab is the current one again, so the next tap opens the screen again.
            selectedTab.emit(shownTab)
            // Returning here leaves the tab flags, the back stack and the page as they were.
            return
        }
        // Remembered so a later SETTING or REFERRAL tap can put this tab back as the selected one.
        shownTab = tab
        selectedTab.emit(tab)
        home.emit(tab == MainTab.HOME)
        joinNow.emit(tab == MainTab.JOIN_NOW)
        login.emit(tab == MainTab.LOGIN)
        wallet.emit(tab == MainTab.WALLET)
        referral.emit(tab == MainTab.REFERRAL)
        setting.emit(tab == MainTab.SETTING)
        support.emit(tab == MainTab.LIVECHAT)
        // Sent before the page event, so a screen handling both in order pops first and then shows
        // the new page.
        popBackStackEvent.emit(Unit)
        val page = when (tab) {
            MainTab.JOIN_NOW -> RegisterFragment()
            MainTab.LOGIN -> LoginFragment()
            MainTab.WALLET -> WalletFragment()
            else -> HomeFragment()
        }
        fragmentDisplayEvent.emit(FragmentEvent(page, true))
    }

    fun openProfile() {
        pushToMainActivityEvent.emit(ProfileActivity::class.java)
    }

    fun onDialogDismissed() {
        refresh()
    }

    /**
     * The app-wide events that concern the main screen: ActionDispatcher3 23 takes the log-in page
     * and the balance, 4 a back-office refresh.
     */
    fun onEvent(event: Pair<String, Intent?>) {
        // Both dispatchers see every event before the names below are matched, so one event can be
        // handled by them and also by a branch below.
        ActionDispatcher3(this, 23).accept(event)
        ActionDispatcher3(this, 4).accept(event)
        when (event.first) {
            "NAVIGATE_JOIN_NOW" -> selectTab(MainTab.JOIN_NOW)
            "LOGOUT" -> {
                // HOME is set first, so the page changes even if the stored token is not yet
                // cleared when the event arrives.
                selectedTab.emit(MainTab.HOME)
                refresh()
            }
            "PUSH_TO_WALLET" -> pushToWalletEvent.emit(Unit)
            "BO_STATUS_UPDATE" -> if (isLoggedIn()) refreshBalance()
        }
    }

    fun refreshBalance() {
        isRefreshBalance.emit(true)
        val tag = generateRandomId()
        // Both outcomes set isRefreshBalance back to false before handling the answer, so the
        // indicator turns off after success and error alike.
        request(
            ApiClient.create(PaymentApi::class.java, tag, 60L).transferWallet(0),
            { result: JsonWalletBalance ->
                isRefreshBalance.emit(false)
                ResponseCallback(this, 5)(result)
            },
            { error ->
                isRefreshBalance.emit(false)
                handleError(error, true)
            },
            false,
            tag
        )
    }

    /**
     * JOIN_NOW and LOGIN exist only for guests, and WALLET, REFERRAL and SETTING only for
     * signed-in users; every other tab is always available.
     */
    private fun isTabAvailable(tab: MainTab): Boolean = when (tab) {
        MainTab.JOIN_NOW, MainTab.LOGIN -> !isLoggedIn()
        MainTab.WALLET, MainTab.REFERRAL, MainTab.SETTING -> isLoggedIn()
        else -> true
    }

    private fun updateSessionViews() {
        val loggedIn = isLoggedIn()
        mainScreenVisibility.emit(loggedIn)
        rightToolbarEnabled.emit(loggedIn)
        // A guest's toolbar text is emptied; for a signed-in user it is left as it was.
        if (!loggedIn) username.emit("")
    }
    //endregion

    //region Daily check-in
    /** Marks the gifts up to the checked-in day and shows the popup's title (CallbackDispatcher2 16). */
    fun onGetCover(data: DailyCheckInCover) = CallbackDispatcher2(this, 16).accept(data)

    /** A gift that cannot be claimed: one that needs a deposit opens the promotions. */
    fun onAttendError(gift: AttendanceGift) {
        // A missing or zero deposit emits nothing: a gift with deposit 50 opens the promotions,
        // while one with 0 or null does nothing.
        if ((gift.deposit?.toDouble() ?: 0.0) > 0.0) {
            goItemDetailSubject.emit(Unit)
        }
    }

    /** The check-in button: the popup counts as answered today, then the check-in is sent. */
    fun hasShownValue() {
        // Stored before the check-in runs, so the popup counts as answered even if the check-in
        // then fails.
        preferences.preferences.put(today(), "DATE_FOR_DAILY_CHECK_IN")
        CallbackHandler(this, 16).accept(Unit)
    }

    fun onTnCClick() {
        tncSubject.emit(Unit)
    }

    /** Closing the popup also counts as answering it today. */
    fun hidePopup() {
        preferences.preferences.put(today(), "DATE_FOR_DAILY_CHECK_IN")
    }

    /** While a gift waits for a deposit only its deposit is shown; otherwise today's gift is claimed (MultiActionCallback 13). */
    fun checkIn() = MultiActionCallback(this, 13).accept(Unit)

    /**
     * Uses the device's default time zone and Locale.US, so the text is the local date in
     * year-month-day form with Western digits whatever the device language.
     */
    private fun today(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    //endregion

    val attendanceGiftListSubject get() = attendanceGifts
    val isShowCheckInButtonSubject = ValueSubject<Boolean>()
    val dailyCheckInReward1Subject get() = selectedDayReward
    val dailyCheckInReward2Subject get() = selectedGiftReward
    val currencyProvider get() = preferences

    /** The tab the support button asks for: it opens through selectTab and is not kept, so each tap opens it again. */
    val navigation = EventSubject<MainTab>()
    val loginNavigation get() = selectedTab
    fun handleNavigation() {
        // A null value does nothing; clearing it afterwards means one request opens the tab only
        // once.
        navigation.getValue()?.let(::selectTab)
        navigation.setValue(null)
    }
    fun refreshPage() = refresh()

    val claimInProgress = ValueSubject(false)
    val analytics: HistoryConfig by inject()
    val currentTab get() = selectedTab
    fun reload() = refresh()
    val refreshEvent = EventSubject<Unit>().also { it.subscribe { openProfile() } }
}
