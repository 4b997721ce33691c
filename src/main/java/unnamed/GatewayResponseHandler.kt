/*
 * Ends the deposit's loading, then opens the gateway's redirect link in the web page screen under
 * the deposit title. A response with no data, or with a null or empty link, only ends the loading
 * and opens nothing.
 */
package unnamed

import android.app.Application
import com.evneren.star4d.R
import com.evneren.star4d.base.BaseWebViewModel
import com.evneren.star4d.server.response.JsonAddPaymentGatewayDeposit

/**
 * Answer of a payment-gateway deposit (kind 3, the only one): the gateway's redirect link opens in
 * the web page screen.
 */
class GatewayResponseHandler(val target: DepositViewModel2, val kind: Int) : (JsonAddPaymentGatewayDeposit) -> Unit {
    override fun invoke(response: JsonAddPaymentGatewayDeposit) {
        target.loadingState.onNext(LoadingState.SUCCESS)
        val link = response.data?.paymentGatewayRedirectLink
        if (!link.isNullOrEmpty()) {
            // The title comes from the Application's string resources, so it follows the app's
            // current language rather than the screen's.
            target.openWebViewEvent.onNext(BaseWebViewModel(url = link, title = target.getApplication<Application>().getString(R.string.deposit)))
        }
    }
}
