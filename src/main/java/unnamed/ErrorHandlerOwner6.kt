/*
 * Holds the formatted balance text; its dependencies come from Koin through inject, so they
 * resolve on first use rather than at construction.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.server.response.ErrorInfo
import io.reactivex.rxjava3.core.Observable
import org.koin.core.component.inject

/**
 * The wallet balance: SwitchConsumer requests it (GET transfer-wallet without the last
 * transactions), ResponseCallback stores it in the user's info, shows it formatted in
 * [balanceLiveData] and publishes it as "WALLET_BALANCE". A bank added ("ADD_BANK") refreshes the
 * screen.
 */
class ErrorHandlerOwner6(application: Application) : BaseViewModel(application) {

    override fun getRequestTag(): String = "wallet_balance"

    /**
     * by inject() looks the store up in Koin on first access.
     */
    val preferenceStore: PreferenceStore by inject()
    val resultDispatcher: ResultDispatcher by inject()

    val balanceLiveData = ValueSubject<String>()

    /**
     * Emits on the inherited refreshEvents; the reload runs wherever that subject is subscribed.
     */
    fun handleAddBank() = refreshEvents.emit(Unit)

    /** The request in the form SwitchConsumer sends it (loading shown first). */
    fun <T> launch(service: Observable<T>, onSuccess: (T) -> Any?, onError: (ErrorInfo) -> Any?, showErrorMessage: Boolean, token: String) =
        execute(service, onSuccess, onError, showErrorMessage, token)
}
