/*
 * Loads the home page and turns taps into events for its screen. reloadData publishes the sign-in
 * state, starts the CMS load, then requests home, and only after that answer is stored does it
 * request the drawer, whose handler reads homeCover, so these two calls must stay in this order.
 * Menu taps, banner taps, the results link and the daily check-in each end in one subject emission
 * that the screen reacts to.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.R
import com.evneren.star4d.base.BaseWebViewModel
import com.evneren.star4d.module.home.model.HomeMenuModel
import com.evneren.star4d.server.response.Announcements
import com.evneren.star4d.server.response.DailyCheckInCover
import com.evneren.star4d.server.response.EventProduct
import com.evneren.star4d.server.response.HomeCover
import com.evneren.star4d.server.response.JsonDailyCheckIn
import com.evneren.star4d.server.response.JsonHome
import com.evneren.star4d.server.response.Other
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import org.koin.core.component.inject

/**
 * The home page: the CMS scrolling message, banners, announcements, the menu and the game
 * products, a live clock, and where each tap leads. ViewUpdater 20 loads it once its views exist.
 */
class HomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Injected lazily through Koin; preferenceStore and userStore below return this same store.
     */
    val sessionManager: PreferenceStore by inject()
    val preferenceStore get() = sessionManager
    val userStore get() = sessionManager
    /**
     * Carries app-wide navigation posts such as "NAVIGATE_LOGIN"; eventBus returns this same
     * object.
     */
    val eventSource: ResultDispatcher by inject()
    val eventBus get() = eventSource

    /**
     * Starts false and is set again on every reloadData from whether the saved user has a
     * non-empty access token; onMenuClick reads it.
     */
    val isLoggedIn = ValueSubject(false)

    /** The last home answer, which ResponseCallback 4 reads for the package picker and the announcements. */
    val homeCover = ValueSubject<HomeCover>()

    /**
     * tickerText returns this same subject.
     */
    val liveTime = ValueSubject<String>()
    val tickerText get() = liveTime
    val scrollingMessage = ValueSubject<String>()
    /**
     * Replaced as a whole on each home answer; onBannerClick indexes into the current list.
     */
    val bannerList = ValueSubject<ArrayList<String>>()
    val announcementList = ValueSubject<ArrayList<Announcements?>>()

    /** The game products. */
    val eventList = ValueSubject<ArrayList<EventProduct?>>()
    /**
     * eventProductList and productList both return eventList itself.
     */
    val eventProductList get() = eventList
    val productList get() = eventList

    /** The menu: deposit, the three bet screens, results, orders, commission, daily check-in. */
    val popularList = ValueSubject<ArrayList<HomeMenuModel>>()
    /**
     * menuList returns this same subject.
     */
    val menuList get() = popularList

    /** The announcements to show in their popup, once a day (ResponseCallback 4). */
    val announcementClickEvent = EventSubject<ArrayList<Announcements?>>()
    val announcementSubject get() = announcementClickEvent
    /**
     * Receives the tapped banner's string from bannerList.
     */
    val bannerClickEvent = EventSubject<String>()

    /** A game product with a demo: play or demo. */
    val eventClickEvent = EventSubject<EventProduct>()
    val openDemoProduct get() = eventClickEvent

    /** A page of the in-app web view: a game product's or the results. */
    val openWebView = EventSubject<BaseWebViewModel>()

    /** Bet 3 of the menu. */
    val liveClickEvent = EventSubject<Unit>()

    /** The deposit entry of the menu. */
    val popularClickEvent = EventSubject<Unit>()

    /** Bet 1 of the menu. */
    val resultClickEvent = EventSubject<Unit>()

    /** Bet 2 of the menu. */
    val depositClickEvent = EventSubject<Unit>()

    /** The daily check-in to show over the home page. */
    val withdrawClickEvent = EventSubject<DailyCheckInCover>()
    /**
     * The orders entry of the menu.
     */
    val historyClickEvent = EventSubject<Unit>()

    /** The package a new member has not picked yet. */
    val settingClickEvent = EventSubject<Unit>()

    /** The commission entry of the menu. */
    val messageEvent = EventSubject<Unit>()

    /**
     * HomeSuccessHandler emits here once a partnership list arrives.
     */
    val partnershipEvent = EventSubject<ArrayList<com.evneren.star4d.server.response.Partnership?>>()
    /** ConsumerDispatcher 18 (a partnership's link, by its position) reads the list and reports here. */
    val partnerships get() = partnershipEvent
    /**
     * errorEvent returns errorMessage under a second name, so errors sent on either name reach the
     * same observers.
     */
    val errorEvent get() = errorMessage
    val linkUrlEvent = EventSubject<String>()

    override fun getRequestTag(): String = "home"

    /**
     * listen and observe both pass straight to subscribe, so the two names behave the same.
     */
    fun <T : Any> listen(source: Observable<T>, consumer: Consumer<in T>) = subscribe(source, consumer)

    fun <T : Any> observe(source: Observable<T>, consumer: Consumer<in T>) = subscribe(source, consumer)

    /** The first load: a signed-in player's device token goes to the server for its pushes (ActionDispatcher's onComplete). */
    fun fetchHomeData() {
        // Only a non-empty access token asks Firebase for the device token; a guest still goes on
        // to reloadData.
        if (!sessionManager.getUserInfo()?.accessToken.isNullOrEmpty()) FirebaseMessaging.getInstance().token.addOnCompleteListener(ActionDispatcher(this, 15))
        reloadData()
    }

    /**
     * The CMS content (ActionDispatcher 15), and the home answer, held before the drawer's answer
     * (ResponseCallback 4) asks for home again and reads it.
     */
    fun reloadData() {
        // Re-read on every reload, so signing in or out between reloads changes what onMenuClick
        // allows.
        isLoggedIn.emit(!sessionManager.getUserInfo()?.accessToken.isNullOrEmpty())
        // Called directly on Unit, so the CMS load starts before the home request.
        ActionDispatcher(this, 15).accept(Unit)
        // Each request gets its own random tag, which is passed both to ApiClient.create and to
        // request.
        val tag = generateRandomId()
        request(
            ApiClient.create(HomeService::class.java, tag, 60L).home(),
            { result: JsonHome ->
                onHomeResult(result)
                // The drawer request starts only inside the home success callback, so homeCover is
                // already set when ResponseCallback 4 reads it; a failed home call never reaches
                // this point.
                val navTag = generateRandomId()
                execute(ApiClient.create(HomeService::class.java, navTag, 60L).drawerNav(), ResponseCallback(this, 4), ResultHandler(this, 3), false, navTag)
            },
            ResponseHandler(this, 6),
            false,
            tag
        )
    }

    fun onHomeResult(result: JsonHome) {
        // An answer without data leaves every subject unchanged and emits nothing.
        val cover = result.data ?: return
        homeCover.emit(cover)
        // Missing banners or announcements become empty lists, so subscribers always receive a
        // list and never null.
        bannerList.emit(cover.banners ?: arrayListOf())
        announcementList.emit(cover.announcements ?: arrayListOf())
    }

    /**
     * refreshData and refresh are other names for reloadData.
     */
    fun refreshData() = reloadData()

    fun refresh() = reloadData()

    fun showPackageSelection() {
        settingClickEvent.emit(Unit)
    }

    /** A menu entry: every one but the results needs a signed-in user. */
    fun onMenuClick(item: HomeMenuModel) {
        // Example: a signed-out tap on BET_1 posts "NAVIGATE_LOGIN" with a null payload and emits
        // nothing else, while LIVE_RESULT skips this check. A value of isLoggedIn that is not yet
        // set counts as signed out.
        if (item.type != HomeMenuType.LIVE_RESULT && isLoggedIn.current() != true) {
            eventSource.post("NAVIGATE_LOGIN", null)
            return
        }
        when (item.type) {
            HomeMenuType.DEPOSIT -> popularClickEvent.emit(Unit)
            HomeMenuType.BET_1 -> resultClickEvent.emit(Unit)
            HomeMenuType.BET_2 -> depositClickEvent.emit(Unit)
            HomeMenuType.BET_3 -> liveClickEvent.emit(Unit)
            HomeMenuType.LIVE_RESULT -> openResults()
            HomeMenuType.ORDERS -> historyClickEvent.emit(Unit)
            HomeMenuType.REFERRAL -> messageEvent.emit(Unit)
            HomeMenuType.DAILY_CHECK_IN -> fetchDailyCheckIn()
        }
    }

    /** The results page is one of the links that the drawer's answer keeps ("OTHER_URL"). */
    private fun openResults() {
        // Reads the links stored under "OTHER_URL"; the cast assumes a String is stored there.
        val stored = sessionManager.preferences.get("", "OTHER_URL") as String
        // An empty stored string gives no links without parsing, which leads to the error below.
        val others = if (stored.isEmpty()) emptyList() else JsonCodec.getInstance().fromJson(stored, TypeReference(Array<Other>::class.java)).toList()
        // The first entry in stored order keyed "live_result" or "result" wins: for example,
        // [result→A, live_result→B] gives A.
        val url = others.firstOrNull { it.key == "live_result" || it.key == "result" }?.url
        // No matching entry, or a match with an empty url, shows the generic error instead of
        // opening a page.
        if (url.isNullOrEmpty()) errorMessage.emit(getApplication<Application>().getString(R.string.unexpected_error))
        else openWebView.emit(BaseWebViewModel(url = url, titleRes = R.string.result))
    }

    fun onBannerClick(position: Int) {
        // An out-of-range position, or no banners yet, emits nothing, because getOrNull returns
        // null.
        bannerList.current()?.getOrNull(position)?.let { bannerClickEvent.emit(it) }
    }

    fun fetchDailyCheckIn() {
        // Loading shows before the request; the success path ends it, and ResultHandler 4 handles
        // failure.
        loadingState.emit(LoadingState.DISPLAY_LOADING)
        val tag = generateRandomId()
        request(
            ApiClient.create(DailyCheckInApi::class.java, tag, 60L).getDailyCheckIn(),
            { result: JsonDailyCheckIn ->
                loadingState.emit(LoadingState.SUCCESS)
                val cover = result.data
                // A successful call that brings no data shows the generic error instead of a
                // check-in.
                if (cover == null) errorMessage.emit(getApplication<Application>().getString(R.string.unexpected_error))
                else withdrawClickEvent.emit(cover)
            },
            ResultHandler(this, 4),
            true,
            tag
        )
    }
}
