/*
 * Keeps wallet-tab state as reactive subjects: the balance text, its hidden flag, the latest
 * transactions and the empty-history flag. It also has one-shot events that open the deposit,
 * withdraw, transfer and history screens. The screen hands in its lifecycle stream, which init
 * turns into resumeEvent, and flipping balanceHidden fires refreshEvent. Loading starts through
 * ScreenEventConsumer kind 27.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.Lifecycle
import com.evneren.star4d.server.response.LastTransactions
import io.reactivex.rxjava3.core.Observable

/**
 * View model of the wallet tab: loads the balance with the latest transactions (transfer-wallet),
 * keeps the stored user's balance in step, and opens the wallet screens.
 */
class ApiHandler(
    application: Application,
    val repository: ApiRepository,
    val preferenceStore: PreferenceStore,
    val eventManager: ResultDispatcher
) : BaseViewModel(application) {

    override fun getRequestTag(): String = "wallet"

    /** The screen's lifecycle; each resume is passed on as resumeEvent. */
    val screenLifecycle = ValueSubject<Observable<Lifecycle.Event>>()
    val viewCreatedEvent = EventSubject<Unit>()
    val resumeEvent = EventSubject<Unit>()
    val refreshEvent = EventSubject<Unit>()
    val retryEvent = EventSubject<Unit>()

    /** The balance as ResponseCallback 9 shows it: after its currency, or hidden while balanceHidden is true. */
    val walletBalance = ValueSubject<String>()
    val balance: Observable<String> get() = walletBalance
    /** Whether the balance is hidden; the eye icon flips it (the fragment's balanceVisible). */
    val balanceHidden = ValueSubject(false)
    val balanceVisible get() = balanceHidden

    val lastTransactions = ValueSubject<ArrayList<LastTransactions>>()
    val emptyHistoryVisible = ValueSubject<Boolean>()
    val toastMessage = EventSubject<String>()

    val openDeposit = EventSubject<Unit>()
    val openWithdraw = EventSubject<Unit>()
    val openTransfer = EventSubject<Unit>()
    val openHistory = EventSubject<Unit>()
    val closeEvent = EventSubject<Unit>()
    val successEvent = EventSubject<Unit>()

    /**
     * Both subscriptions start at construction. In the second one, skip(1) drops the false that
     * balanceHidden starts with, so only a real flip fires refreshEvent.
     */
    init {
        // switchMap follows only the newest lifecycle stream, so a replaced stream stops sending
        // resumes; map turns each ON_RESUME into a Unit event.
        subscribe(screenLifecycle.switchMap { it }.filter { it == Lifecycle.Event.ON_RESUME }.map { }, resumeEvent)
        // The eye flips balanceHidden; the balance is asked again, and its answer shows it or hides it.
        subscribe(balanceHidden.distinctUntilChanged().skip(1).map { }, refreshEvent)
    }

    /** Loads the balance with the latest transactions (ScreenEventConsumer 27, answered by ResponseCallback 9). */
    fun loadWallet() = ScreenEventConsumer(this, 27).accept(Unit)

    /**
     * The getters from here on are aliases of the subjects above, and onHomeLoaded makes the same
     * call as loadWallet.
     */
    @JvmField val statusCode = EventSubject<Int>()
    val resultDispatcher get() = eventManager
    val balanceText get() = walletBalance
    val isEmptyTransactions get() = emptyHistoryVisible
    val isBalanceHidden get() = balanceHidden
    val creditTransferEnabled = ValueSubject<Boolean>()
    val loadedState = ValueSubject<Boolean>()
    fun onHomeLoaded() = loadWallet()
}
