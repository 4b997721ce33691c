package unnamed

import android.app.Application
import android.content.Intent
import com.evneren.star4d.R
import com.evneren.star4d.module.home.model.HomeMenuModel
import com.evneren.star4d.server.response.Announcements
import com.evneren.star4d.server.response.DailyCheckInCover
import com.evneren.star4d.server.response.EventProduct
import com.evneren.star4d.server.response.HomeCover
import com.evneren.star4d.server.response.JsonCmsData
import com.evneren.star4d.server.response.JsonDailyCheckIn
import com.evneren.star4d.server.response.JsonDrawerNavData
import com.evneren.star4d.server.response.JsonHome
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import org.koin.core.component.inject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The home page: the CMS scrolling message, banners, announcements, the menu and the game
 * products, a live clock, and where each tap leads.
 */
class HomeViewModel(application: Application) : BaseViewModel(application) {

    val sessionManager: PreferenceStore by inject()
    val preferenceStore get() = sessionManager
    val eventSource: ResultDispatcher by inject()

    val isLoggedIn = ValueSubject(false)
    val homeCover = ValueSubject<HomeCover>()

    val liveTime = ValueSubject<String>()
    val tickerText get() = liveTime
    val scrollingMessage = ValueSubject<String>()
    val bannerList = ValueSubject<ArrayList<String>>()
    val announcementList = ValueSubject<ArrayList<Announcements?>>()

    /** The game products. */
    val eventList = ValueSubject<ArrayList<EventProduct?>>()
    val eventProductList get() = eventList
    val productList get() = eventList

    /** The menu: deposit, the three bet screens, results, orders, commission, daily check-in. */
    val popularList = ValueSubject<ArrayList<HomeMenuModel>>()
    val menuList get() = popularList

    /** The announcements to show in the page's announcement part. */
    val announcementClickEvent = EventSubject<ArrayList<Announcements?>>()
    val bannerClickEvent = EventSubject<String>()
    val eventClickEvent = EventSubject<EventProduct>()

    /** A bet screen of the menu. */
    val liveClickEvent = EventSubject<HomeMenuType>()

    /** The commission entry of the menu. */
    val popularClickEvent = EventSubject<Unit>()
    val resultClickEvent = EventSubject<Unit>()
    val depositClickEvent = EventSubject<Unit>()

    /** The daily check-in to show over the home page. */
    val withdrawClickEvent = EventSubject<DailyCheckInCover>()
    val historyClickEvent = EventSubject<Unit>()

    /** The package a new member has not picked yet. */
    val settingClickEvent = EventSubject<Unit>()
    val messageEvent = EventSubject<String>()

    private var tickerStarted = false

    override fun getRequestTag(): String = "home"

    fun <T : Any> listen(source: Observable<T>, consumer: Consumer<in T>) = subscribe(source, consumer)

    fun <T : Any> observe(source: Observable<T>, consumer: Consumer<in T>) = subscribe(source, consumer)

    /** The first load of the page. */
    fun onViewCreated() {
        isLoggedIn.emit(!sessionManager.getUserInfo()?.accessToken.isNullOrEmpty())
        // A signed-in player's device token goes to the server for its pushes (ActionDispatcher's onComplete).
        if (isLoggedIn.current() == true) FirebaseMessaging.getInstance().token.addOnCompleteListener(ActionDispatcher(this, 15))
        scrollingMessage.emit(sessionManager.getCmsData()?.scrollingMessage ?: "")
        val menu = arrayListOf(
            HomeMenuModel(R.string.deposit, R.drawable.ic_deposit_gradient_24dp, HomeMenuType.DEPOSIT),
            HomeMenuModel(R.string.bet_now, R.drawable.ic_revamp_menu_bet_one_24dp, HomeMenuType.BET_1),
            HomeMenuModel(R.string.bet_2, R.drawable.ic_home_bet_two, HomeMenuType.BET_2),
            HomeMenuModel(R.string.bet_3, R.drawable.ic_home_bet_three, HomeMenuType.BET_3),
            HomeMenuModel(R.string.result, R.drawable.ic_home_live_result, HomeMenuType.LIVE_RESULT),
            HomeMenuModel(R.string.order_history, R.drawable.ic_revamp_menu_order_24dp, HomeMenuType.ORDERS)
        )
        // The commission entry is for players who are not affiliates.
        if (sessionManager.getCmsData()?.isAffiliate == false) {
            menu.add(HomeMenuModel(R.string.commission, R.drawable.ic_revamp_menu_referral_24dp, HomeMenuType.REFERRAL))
        }
        menu.add(HomeMenuModel(R.string.daily_check_in, R.drawable.ic_calendar_gradient_24dp, HomeMenuType.DAILY_CHECK_IN))
        popularList.emit(menu)
        if (!tickerStarted) {
            tickerStarted = true
            val clock = SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.getDefault())
            subscribe(Observable.interval(0, 1, TimeUnit.SECONDS).map { clock.format(Date()) }, Consumer { liveTime.emit(it) })
        }
        fetchHomeData()
    }

    fun refreshData() {
        isLoggedIn.emit(!sessionManager.getUserInfo()?.accessToken.isNullOrEmpty())
        fetchHomeData()
    }

    /** The CMS content, then the products, then the home page itself. */
    fun fetchHomeData() {
        loadingState.emit(LoadingState.LOADING)
        val tag = generateRandomId()
        request(
            ApiClient.create(ContentApi::class.java, tag, 60L).fetchContent(),
            { result: JsonCmsData ->
                result.data?.let {
                    sessionManager.setCmsData(it)
                    scrollingMessage.emit(it.scrollingMessage ?: "")
                }
                fetchProducts()
            },
            { fetchProducts() },
            false,
            tag
        )
    }

    private fun fetchProducts() {
        val tag = generateRandomId()
        request(
            ApiClient.create(HomeService::class.java, tag, 60L).drawerNav(),
            { result: JsonDrawerNavData ->
                val navList = result.data?.drawerNavList
                eventList.emit(navList?.products ?: arrayListOf())
                navList?.others?.let { sessionManager.preferences.put(JsonCodec.getInstance().toJson(it), "OTHER_URL") }
                fetchHome()
            },
            { fetchHome() },
            false,
            tag
        )
    }

    private fun fetchHome() {
        val tag = generateRandomId()
        request(
            ApiClient.create(HomeService::class.java, tag, 60L).home(),
            { result: JsonHome -> onHome(result.data) },
            { error -> handleError(error, true) },
            false,
            tag
        )
    }

    private fun onHome(cover: HomeCover?) {
        loadingState.emit(LoadingState.SUCCESS)
        if (cover == null) return
        homeCover.emit(cover)
        bannerList.emit(cover.banners ?: arrayListOf())
        val announcements = cover.announcements ?: arrayListOf()
        announcementList.emit(announcements)
        if (announcements.isNotEmpty()) announcementClickEvent.emit(announcements)
        // A new member who has not claimed the check-in picks a package first.
        val user = sessionManager.getUserInfo()
        if (!user?.accessToken.isNullOrEmpty() && cover.isDailyCheckinClaimed != true && user?.selectPackageFlag != true) {
            showPackageSelection()
        }
    }

    fun showPackageSelection() {
        settingClickEvent.emit(Unit)
    }

    /** A menu entry: every one but the results needs a signed-in user. */
    fun onMenuClick(item: HomeMenuModel) {
        if (item.type != HomeMenuType.LIVE_RESULT && isLoggedIn.current() != true) {
            eventSource.post("NAVIGATE_LOGIN", null)
            return
        }
        when (item.type) {
            HomeMenuType.DEPOSIT -> depositClickEvent.emit(Unit)
            HomeMenuType.BET_1, HomeMenuType.BET_2, HomeMenuType.BET_3 -> liveClickEvent.emit(item.type)
            HomeMenuType.LIVE_RESULT -> resultClickEvent.emit(Unit)
            HomeMenuType.ORDERS -> historyClickEvent.emit(Unit)
            HomeMenuType.REFERRAL -> popularClickEvent.emit(Unit)
            HomeMenuType.DAILY_CHECK_IN -> fetchDailyCheckIn()
        }
    }

    fun onEventClick(position: Int) {
        val product = eventList.current()?.getOrNull(position) ?: return
        if (isLoggedIn.current() != true) {
            eventSource.post("NAVIGATE_LOGIN", null)
            return
        }
        eventClickEvent.emit(product)
    }

    fun onBannerClick(position: Int) {
        bannerList.current()?.getOrNull(position)?.let { bannerClickEvent.emit(it) }
    }

    /** Bets placed or cancelled elsewhere change the page. */
    fun onAppEvent(event: Pair<String, Intent?>) {
        if (event.first in listOf("UPDATE_HOME", "CANCEL_BET", "BET_ONE_PLACE_BET", "BET_TWO_PLACE_BET", "BET_THREE_PLACE_BET")) {
            refreshData()
        }
    }

    fun fetchDailyCheckIn() {
        loadingState.emit(LoadingState.DISPLAY_LOADING)
        val tag = generateRandomId()
        request(
            ApiClient.create(DailyCheckInApi::class.java, tag, 60L).getDailyCheckIn(),
            { result: JsonDailyCheckIn ->
                loadingState.emit(LoadingState.SUCCESS)
                val cover = result.data
                if (cover == null) messageEvent.emit(getApplication<Application>().getString(R.string.unexpected_error))
                else withdrawClickEvent.emit(cover)
            },
            { error -> handleError(error, true) },
            true,
            tag
        )
    }

    fun refresh() = refreshData()

    val announcementSubject get() = announcementList
    val balanceText = ValueSubject<String>()

    fun onHomeResult(result: JsonHome) = onHome(result.data)
    fun reloadData() = refreshData()
    val userStore get() = sessionManager
    val eventBus get() = eventSource
    val openDemoProduct = EventSubject<EventProduct>()
    val openWebView = EventSubject<com.evneren.star4d.base.BaseWebViewModel>()
    val partnershipEvent = EventSubject<ArrayList<com.evneren.star4d.server.response.Partnership?>>()
}
