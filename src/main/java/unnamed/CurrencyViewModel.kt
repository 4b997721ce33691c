/*
 * setupInput wires the screen's streams: the dispose bag is emitted first, and each load or event
 * trigger calls fetchData. A tapped position goes to CallbackDispatcher kind 13. fetchData loads
 * the master data, stores it and emits its currency list. On failure, the error goes out only when
 * no currencies were stored earlier; otherwise ResultDispatcher2 kind 11 handles it. Both paths
 * end the loading state.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.server.response.Currency
import com.evneren.star4d.server.response.ErrorInfo
import com.evneren.star4d.server.response.JsonMasterData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import org.koin.core.component.inject

/**
 * The currency (region) picker: loads the currencies from the master data, keeps the master data
 * for the other screens, and stores the currency the user taps.
 */
class CurrencyViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Implemented by the screen; setupInput subscribes to each of its streams once.
     */
    interface Input {
        fun disposeBag(): DisposeBag
        fun onLoad(): Observable<Unit>
        /** The position of the currency tapped. */
        fun onCurrencyClick(): Observable<Int>
        fun onEventTrigger(): Observable<Unit>
    }

    /**
     * Injected lazily by Koin on first access; it holds the master data that fetchData stores and
     * the error path reads.
     */
    val sessionStore: PreferenceStore by inject()
    val eventBus: ResultDispatcher by inject()

    /**
     * Emitted only when the fetch fails and no currencies were stored earlier.
     */
    val failWithError = EventSubject<ErrorInfo>()
    val successListener = EventSubject<ArrayList<Currency?>>()

    /** The screen's other list and result outputs; the kept list and the pick go through currencyList and the two events below. */
    val successFallBack = EventSubject<ArrayList<Currency?>>()
    val finishWithUpdate = EventSubject<String>()

    val selectedCurrency = ValueSubject<Currency>()
    val refreshEvent = EventSubject<Unit>()

    override fun getRequestTag(): String = "currency"

    fun setupInput(input: Input) {
        // The bag is handed over before any subscription below is made.
        compositeDisposable.emit(input.disposeBag())
        // onLoad is subscribed twice, so every load event runs both SwitchConsumer kind 1 and
        // fetchData.
        subscribe(input.onLoad(), SwitchConsumer(this, 1))
        subscribe(input.onLoad(), Consumer { fetchData() })
        subscribe(input.onEventTrigger(), Consumer { fetchData() })
        // Passes the tapped position unchanged to CallbackDispatcher kind 13.
        subscribe(input.onCurrencyClick(), CallbackDispatcher(this, 13))
    }

    fun fetchData() {
        // Shows loading before the request; both outcomes set SUCCESS to end it.
        loadState.emit(LoadingState.DISPLAY_LOADING)
        // A fresh id per call tags this request for both the client and the request call, so each
        // fetch is tracked on its own.
        val tag = generateRandomId()
        request(
            ApiClient.create(MasterDataApi::class.java, tag, 60L).getMasterData(),
            { result: JsonMasterData ->
                loadState.emit(LoadingState.SUCCESS)
                // A response without data stores nothing and emits an empty list, so the screen
                // sees no currencies rather than an error.
                result.data?.let { sessionStore.setMasterData(it) }
                successListener.emit(result.data?.currencyList ?: arrayListOf())
            },
            { error ->
                loadState.emit(LoadingState.SUCCESS)
                // The currencies of the master data kept from an earlier run, when there are any.
                if (sessionStore.getMasterData()?.currencyList.isNullOrEmpty()) failWithError.emit(error) else ResultDispatcher2(this, 11).accept(error)
            },
            false,
            tag
        )
    }

    /** The currency list as last loaded, its session store, and the two outcomes of picking one from it. */
    val currencyList get() = successListener
    /**
     * preferences and sessionManager are the injected sessionStore under other names.
     */
    val preferences get() = sessionStore
    val currencySelected = EventSubject<Unit>()
    val loginRequired = EventSubject<Unit>()
    val sessionManager get() = sessionStore
}
