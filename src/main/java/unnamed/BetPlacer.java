/*
 * Runs once a place-bet call returns a JsonBet, with the view model and the request parameters
 * captured beforehand. It first records a "bet1" tracking event built from the stored currency and
 * username and from the request's bet data, dates, total amount, pool side and provider id. When
 * the response carries data, it announces BET_ONE_PLACE_BET through the result dispatcher and
 * passes the data to placeBetResult. It returns Unit so it fits as a Kotlin Function1 callback.
 */
package unnamed;

import com.evneren.star4d.common.data.AppsFlyerData;
import com.evneren.star4d.server.body.PlaceBetParam;
import com.evneren.star4d.server.response.BetCover;
import com.evneren.star4d.server.response.Currency;
import com.evneren.star4d.server.response.JsonBet;
import com.evneren.star4d.server.response.UserCover;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BetPlacer implements Function1 {
    public final BetOneConfirmationViewModel owner;
    public final PlaceBetParam betParam;

    /**
     * betParam must be the same request whose response is passed to invoke, because the tracking
     * values come from it and not from the response.
     */
    public BetPlacer(BetOneConfirmationViewModel owner, PlaceBetParam placeBetParam) {
        this.owner = owner;
        this.betParam = placeBetParam;
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBet jsonBet = (JsonBet) obj;
        BetOneConfirmationViewModel owner = this.owner;
        HistoryConfig tracker = owner.appsFlyerTracker;
        HashMap map = new HashMap<>();
        PreferenceStore store = tracker.preferences;
        Currency currency = store.getCurrency();
        // String.valueOf turns a missing currency or user into the text "null", so the key is
        // still present in the event.
        map.put("star4d_currency", String.valueOf(currency != null ? currency.getCurrency() : null));
        UserCover cover = store.getUserInfo();
        map.put("star4d_username", String.valueOf(cover != null ? cover.getUsername() : null));
        PlaceBetParam param = this.betParam;
        map.put("star4d_bet_data", String.valueOf(param.getBetData()));
        map.put("star4d_bet_date_d", String.valueOf(param.getBetDate()));
        map.put("star4d_bet_date_format", String.valueOf(param.getBetDateFormat()));
        map.put("star4d_bet_total_amount", String.valueOf(param.getBetTotalAmount()));
        map.put("star4d_pool_side", String.valueOf(param.getPoolSide()));
        map.put("star4d_provider_id", String.valueOf(param.getProviderId()));
        tracker.logEvent(new AppsFlyerData("bet1", map));
        BetCover data = jsonBet.getData();
        // A response without data still sends the tracking event but posts no result on the bus
        // or to the screen.
        if (data != null) {
            // The dispatcher event is posted before placeBetResult receives the data.
            owner.getResultDispatcher().post("BET_ONE_PLACE_BET", null);
            owner.placeBetResult.post(data);
        }
        return Unit.INSTANCE;
    }
}
