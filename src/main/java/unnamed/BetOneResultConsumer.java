/*
 * Consumer for the bet screen that does one of two jobs, chosen by the type given at construction.
 * Type 0 opens the provider picker with the received model as the "OBJECT" extra. Any other type
 * takes a list of pools, puts it into the pool adapter, and gives the provider image adapter the
 * pools' distinct image URLs.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import android.content.Intent;

import com.evneren.star4d.base.SpinnerProviderModel;
import com.evneren.star4d.common.activity.SpinnerProviderPickerActivity;
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity;
import com.evneren.star4d.server.response.Pool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;


public final class BetOneResultConsumer implements Consumer {
    public final int type;
    public final BetOneActivity activity;

    public BetOneResultConsumer(BetOneActivity betOneActivity, int i) {
        this.type = i;
        this.activity = betOneActivity;
    }

    @Override
    public final void accept(Object t) {
        // Every type other than 0 takes the pool-list branch, so the object passed in must match
        // the type.
        switch (this.type) {
            case 0:
                SpinnerProviderModel spinnerProviderModel = (SpinnerProviderModel) t;
                spinnerProviderModel.getClass();
                Intent intent = new Intent(this.activity.activityContext(), SpinnerProviderPickerActivity.class);
                intent.putExtra("OBJECT", spinnerProviderModel);
                this.activity.startActivity(intent);
                return;
            default:
                ArrayList<Pool> arrayList = (ArrayList) t;
                arrayList.getClass();
                ItemModel itemModel = (PoolAdapter) this.activity.getNumberSetRelay().getValue();
                // Either adapter may not be set in its relay yet; a null value there just skips
                // that update.
                if (itemModel != null) {
                    itemModel.replaceItems(arrayList);
                }
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                it.getClass();
                // Null pools and pools without an image URL add nothing. Pools with URLs x, y, x
                // collect [x, y, x], which the step below turns into [x, y].
                while (it.hasNext()) {
                    Object next = it.next();
                    Pool pool = (Pool) next;
                    if (pool != null) {
                        String imgUrl = pool.getImgUrl();
                        if (imgUrl != null) {
                            arrayList2.add(imgUrl);
                        }
                    }
                }
                // Distinct image URLs, in first-seen order
                ItemModel itemModel2 = (PoolImageAdapter) this.activity.getProviderRelay().getValue();
                if (itemModel2 != null) {
                    itemModel2.replaceItems(new ArrayList<>(new LinkedHashSet(arrayList2)));
                    return;
                }
                return;
        }
    }
}
