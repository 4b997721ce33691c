/*
 * Carries two objects, target and extra, whose types depend on how the instance is used. As an
 * RxJava Consumer, accept uses kind to choose between updating a commission label and updating a
 * bet keypad. As a datatransport critical section, execute ignores kind and records dropped log
 * events. Each path casts target and extra without checks, so a caller must build the instance
 * with the pair that path expects.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import com.evneren.star4d.R;
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity;
import com.evneren.star4d.module.rebate.ui.activity.AddCommissionPlanActivity;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ResultConsumer implements Consumer, SynchronizationGuard.CriticalSection {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ResultConsumer(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public Object execute() {
        // Each map entry is recorded as dropped with reason INVALID_PAYLOD, its Integer value as
        // the count and its String key as the last argument; null is returned because the critical
        // section must yield a result.
        Uploader uploader = (Uploader) this.target;
        HashMap hashMap = (HashMap) this.extra;
        Set<Map.Entry> entrySet = hashMap.entrySet();
        for (Map.Entry entry : entrySet) {
            ClientHealthMetricsStore metricsStore = uploader.clientHealthMetricsStore;
            long intValue = ((Integer) entry.getValue()).intValue();
            String str = (String) entry.getKey();
            metricsStore.recordLogEventDropped(intValue, ((LogEventDropped.Reason) null).INVALID_PAYLOD, str);
        }
        return null;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AddCommissionPlanBinding binding = (AddCommissionPlanBinding) this.target;
                AddCommissionPlanActivity addCommissionPlanActivity = (AddCommissionPlanActivity) this.extra;
                Double d = (Double) obj;
                int i = AddCommissionPlanActivity.ZERO_VALUE;
                // The formatted amount gets a percent sign appended before it fills the
                // friends_with_param string.
                binding.friendCommissionTextView.setText(addCommissionPlanActivity.getString(R.string.friends_with_param, AmountFormatter.format(null, 11, d).concat("%")));
                return;
            default:
                BetOneActivity betOneActivity = (BetOneActivity) this.target;
                BetOneBinding betOneBinding = (BetOneBinding) this.extra;
                Integer num = (Integer) obj;
                int i2 = BetOneActivity.defaultFlag;
                ItemModel adapter = (BetNumberAdapter) betOneActivity.getPoolRelay().getValue();
                // A null adapter skips only the selection update; the keypad buttons are still
                // set.
                if (adapter != null) {
                    adapter.setSelectedPosition(num);
                }
                LayoutBetOneKeyboardBinding betButtons = betOneBinding.betOneKeyboardLayout;
                // Position -1 means nothing is selected: then only the add button is active and
                // shown, and otherwise only the save button, so exactly one of them is enabled.
                boolean z = num.intValue() != -1;
                ViewUtils2.setActive(betButtons.keypadSave, z);
                betButtons.keypadSaveLinearLayout.setVisibility(ViewUtils2.toVisibility(z));
                boolean z2 = num.intValue() == -1;
                ViewUtils2.setActive(betButtons.keypadAdd, z2);
                betButtons.keypadAddLinearLayout.setVisibility(ViewUtils2.toVisibility(z2));
                return;
        }
    }
}
