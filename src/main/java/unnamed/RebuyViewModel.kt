package unnamed

import unnamed.ValueSubject as StateSubject
import unnamed.ConfigRepository as ConfigStore

import android.app.Application
import com.evneren.star4d.server.response.HistoryData
import com.evneren.star4d.server.response.ReBetCover
import java.util.ArrayList

class RebuyViewModel(
    application: Application,
    val repository: BetOneRepository,
    val preferenceStore: PreferenceStore,
    val configStore: ConfigStore,
    val resultDispatcher: ResultDispatcher
) : BaseViewModel(application) {
    public override fun getRequestTag(): String {
        return screenTag
    }

    val screenTag: String = "order_detail"
    val historyData: StateSubject<HistoryData> = LiveDataFactory.create()
    val isOrderActive: StateSubject<Boolean> = LiveDataFactory.create()
    val hasJackpotBetData: StateSubject<Boolean> = LiveDataFactory.create()
    val roundProviders: StateSubject<ArrayList<String>> = LiveDataFactory.create()
    val jackpotBetText: StateSubject<String> = LiveDataFactory.create()
    val jackpotBetHtml: StateSubject<String> = LiveDataFactory.create()
    val currencyCode: StateSubject<String> = LiveDataFactory.create()
    val closeEvent: EventSubject<Unit> = EventSubject()
    val reBetEvent: EventSubject<Unit> = EventSubject()
    val reBetCoverEvent: EventSubject<ReBetCover> = EventSubject()
    val betLoadedEvent: EventSubject<Unit> = EventSubject()
    val copyEvent: EventSubject<String> = EventSubject()
    val shareEvent: EventSubject<String> = EventSubject()

    init {
        // Instance is created but not kept
        EventSubject<Any>()
    }

    val providerText: StateSubject<String> = LiveDataFactory.create()
    val drawText: StateSubject<String> = LiveDataFactory.create()
    val messageEvent: EventSubject<String> = EventSubject()

    fun updateOrderDetail() {
        val cover = preferenceStore.getCurrency()
        cover?.currency?.let { currencyCode.emit(it) }
        val value = historyData.current()
        // A null history or provider list is shown as an empty list.
        val roundProviderList = value?.roundProviderList ?: ArrayList()
        roundProviders.emit(roundProviderList)
        isOrderActive.emit(historyData.current()?.status == "active")
        val jackpotBetPattern = historyData.current()?.jackpotBetData
        if (jackpotBetPattern != null) {
            // Turns literal "\n" sequences into real newlines, changes "\/" to a backslash and
            // removes double quotes, so "a\nb" becomes "a" and "b" on two lines.
            val pattern1 = jackpotBetPattern.replace("\\n", "\n")
                .replace("\\/", "\\")
                .replace("\"", "")
            // The HTML form uses <br/> for line breaks and is otherwise the same text.
            val pattern = pattern1.replace("\n", "<br/>")
            jackpotBetText.emit(pattern1)
            jackpotBetHtml.emit(pattern)
        }
        val customRoundData = historyData.current()?.customRoundData
        // The flag depends on jackpotBetText; when jackpotBetData is null that subject keeps
        // whatever value it held before, so the flag can reflect a previous order.
        val customRoundDataPattern = jackpotBetText.current()
        hasJackpotBetData.emit(!customRoundDataPattern.isNullOrEmpty())
        loadingState.emit(LoadingState.SUCCESS)
    }

    val customRoundEvent = EventSubject<String>()
}
