/*
 * A Kotlin Function1 callback that takes the server's RootResponse for a deposit. It is built with
 * the view model it updates and the deposit params whose amount it reports.
 */
package unnamed;

import com.evneren.star4d.common.data.AppsFlyerData;
import com.evneren.star4d.server.body.AddDepositParams;
import com.evneren.star4d.server.response.Currency;
import com.evneren.star4d.server.response.RootResponse;
import com.evneren.star4d.server.response.UserCover;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs after a successful deposit. It ends the loading, logs a "deposit_success" analytics event,
 * then posts the server message if there is one.
 */
public final class DepositSuccessHandler implements Function1 {

    public final DepositViewModel2 viewModel;

    public final AddDepositParams params;

    public DepositSuccessHandler(DepositViewModel2 depositViewModel2, AddDepositParams addDepositParams) {
        this.viewModel = depositViewModel2;
        this.params = addDepositParams;
    }

    @Override
    public final Object invoke(Object o) {
        RootResponse r = (RootResponse) o;
        // getClass() acts as a null check, so a null response throws NullPointerException before
        // any state is touched.
        r.getClass();

        DepositViewModel2 depositViewModel2 = viewModel;
        // Loading ends before analytics runs, so the UI has already left the loading state if
        // logging throws.
        depositViewModel2.loadingState.emit(LoadingState.SUCCESS);
        HistoryConfig historyConfig = depositViewModel2.analytics;
        String amount = params.getAmount();
        historyConfig.getClass();
        HashMap eventValues = new HashMap();
        PreferenceStore preferences = historyConfig.preferences;
        Currency cu = preferences.getCurrency();
        // Each of the three keys is always put. A missing currency, user or amount is stored as
        // the text "null" by String.valueOf; the key is never omitted.
        eventValues.put("star4d_currency", String.valueOf(cu != null ? cu.getCurrency() : null));
        UserCover ui = preferences.getUserInfo();
        eventValues.put("star4d_username", String.valueOf(ui != null ? ui.getUsername() : null));
        eventValues.put("star4d_amount", String.valueOf(amount));
        historyConfig.logEvent(new AppsFlyerData("deposit_success", eventValues));
        String message = r.getMessage();
        // A response without a message still counts as a success: loading ended and the event was
        // logged, and only the post is skipped.
        if (message == null) {
            return Unit.INSTANCE;
        }
        depositViewModel2.successMessage.post(message);
        return Unit.INSTANCE;
    }
}
