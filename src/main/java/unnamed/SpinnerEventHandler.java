/*
 * RxJava consumer bound to a BetOneViewModel with an event type. Type 0 treats the input as an
 * Integer and passes it to selectRound. Every other type ignores the input: it builds one spinner
 * entry per date in the view model's master data and emits a SpinnerModel with the date title and
 * the BET_ONE_DATE category on primarySpinnerEvent.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import com.evneren.star4d.R;
import com.evneren.star4d.base.SpinnerModel;
import com.evneren.star4d.base.SpinnerModelListData;
import com.evneren.star4d.server.response.BetOneMasterDataCover;

import java.util.ArrayList;

public final class SpinnerEventHandler implements Consumer {
    public final int eventType;
    public final BetOneViewModel viewModel;

    public SpinnerEventHandler(BetOneViewModel viewModel, int eventType) {
        this.eventType = eventType;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        final int eventType = this.eventType;
        final BetOneViewModel viewModel = this.viewModel;

        switch (eventType) {
            case 0:
                Integer requestId = (Integer) o;
                viewModel.selectRound(requestId);
                break;
            default:
                ArrayList items = new ArrayList<>();
                BetOneMasterDataCover dataResponse = viewModel.masterData.getValue();
                // Missing master data or a missing date list both become an empty list, so the
                // spinner event is still emitted with no entries.
                ArrayList<String> dates = dataResponse != null ? dataResponse.getDateList() : null;

                if (dates == null) {
                    dates = new ArrayList<>();
                }

                for (String date : dates) {
                    // Each date gives one entry with only its first field set; for example, 3
                    // dates give 3 entries.
                    items.add(new SpinnerModelListData(date, null, null, null));
                }
                viewModel.primarySpinnerEvent.onNext(
                        new SpinnerModel(Integer.valueOf(R.string.date), PoolCategory.BET_ONE_DATE, items, null));
                break;
        }
    }
}
