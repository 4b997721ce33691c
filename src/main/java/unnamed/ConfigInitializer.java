/*
 * Holds three unrelated jobs that share one pair of untyped fields, first and second. As an
 * Action, run sets up error tracking from a remote ErrorLog. It builds a TrackerConfig, copies its
 * endpoint, credential and log flag into the static fields of StorageManager, NetworkManager and
 * ErrorManager, flags each as initialized, and then sends any logs stored before. As a
 * Continuation, then drops a finished task's key from a PendingTaskRegistry. As a Consumer, accept
 * uses kind to pick a UI update. run and then ignore kind.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.evneren.errortracker.TrackerConfig;
import com.evneren.star4d.R;
import com.evneren.star4d.base.BaseApplication;
import com.evneren.star4d.common.model.Num;
import com.evneren.star4d.common.view.CustomSpinnerEditText;
import com.evneren.star4d.module.bet.model.BetTwoModel;
import com.evneren.star4d.module.bet.ui.activity.BetOneActivity;
import com.evneren.star4d.server.remote_config.ErrorLog;
import com.evneren.star4d.server.response.GetProfileCover;
import com.evneren.star4d.server.response.UserBank;
import com.evneren.star4d.util.ValidateModel;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;

public final class ConfigInitializer implements Action, Consumer, Continuation {
    /**
     * Read only by accept; kinds 1, 2 and 3 have their own branches and every other value falls to
     * the validation branch.
     */
    public final int kind;
    public final Object second;
    public final Object first;

    /**
     * Arguments are kind, first, second; each branch casts first and second to the types it
     * expects, so a mismatched pair fails with ClassCastException.
     */
    public ConfigInitializer(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void run() {
        // For run, first must be the BaseApplication and second the ErrorLog, which may be null.
        ContextWrapper application = (BaseApplication) this.first;
        ErrorLog errorLog = (ErrorLog) this.second;
        Context baseContext = application.getBaseContext();
        String s;
        // A null ErrorLog or a null endpoint leaves an empty endpoint; the credential below is
        // handled the same way.
        if (errorLog == null || (s = errorLog.getEndpoint()) == null) {
            s = "";
        }
        String s1;
        if (errorLog == null || (s1 = errorLog.getCredential()) == null) {
            s1 = "";
        }
        TrackerConfig config = new TrackerConfig("com.example.app", "2.0.0 (22)", s, s1, false);
        ErrorManager.config = config;
        // Mode 0 is Context.MODE_PRIVATE, and the preferences file takes the package name.
        SharedPreferences sharedPreferences = baseContext.getSharedPreferences(baseContext.getPackageName(), 0);
        StorageManager.preferences = sharedPreferences;
        boolean z = StorageManager.showLog = config.getShowLog();
        StorageManager.initialized = true;
        DebugLog.log("StorageManager is initialized", null, 7, z);
        String apiEndpoint = config.getApiEndpoint();
        NetworkManager.apiEndpoint = apiEndpoint;
        String credential = config.getCredential();
        NetworkManager.credential = credential;
        boolean z1 = NetworkManager.showLog = config.getShowLog();
        NetworkManager.initialized = true;
        DebugLog.log("NetworkManager is initialized", null, 7, z1);
        DebugLog.log("ErrorManager is initialized", null, 7, config.getShowLog());
        ErrorManager.initialized = true;
        // Stored logs are fetched only after all three managers are flagged initialized; when none
        // are stored, nothing is sent.
        ArrayList list = StorageManager.getPendingLogs();
        if (list.isEmpty()) {
            return;
        }
        ErrorManager.sendLogs(0, list);
    }

    @Override
    public Object then(Task task) {
        // For then, first is the registry and second the key the task was registered under.
        PendingTaskRegistry registry = (PendingTaskRegistry) this.first;
        String taskKey = (String) this.second;
        // The removal runs while holding the registry's monitor. The same task is returned
        // unchanged, so the key is dropped whether the task succeeded or failed.
        synchronized (registry) {
            registry.pendingTasks.remove(taskKey);
            return task;
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 1: {
                BetOneBinding binding = (BetOneBinding) this.first;
                BaseActivity activity = (BetOneActivity) this.second;
                String s = (String) obj;
                // The amount text uses the primary color once anything is typed and the tertiary
                // color while it is empty.
                binding.a1AmountTextView.setTextColor(activity.getResourceProvider().selectColor(R.color.color_text_primary, s.length() > 0, R.color.color_revamp_text_tertiary));
                // Empty input displays as "0".
                binding.a1AmountTextView.setText(s.length() == 0 ? "0" : s);
                return;
            }
            case 2: {
                ArrayList<BetTwoModel> arrayList = (ArrayList<BetTwoModel>) this.first;
                ValueSubject<BetTwoModel> betTwoItems = ((BetTwoViewModel) this.second).betTwoItems;
                // Builds 50 slots: index 0 is "D", index 1 is "#", and 2 to 49 are blank. Each
                // slot is appended to the list and posted to betTwoItems as two separate objects.
                for (int i3 = 0; i3 < 50; i3++) {
                    if (i3 == 0) {
                        arrayList.add(new BetTwoModel(Integer.valueOf(i3), "D"));
                        betTwoItems.post(new BetTwoModel(i3, "D"));
                    } else if (i3 != 1) {
                        arrayList.add(new BetTwoModel(Integer.valueOf(i3), ""));
                        betTwoItems.post(new BetTwoModel(i3, ""));
                    } else {
                        arrayList.add(new BetTwoModel(Integer.valueOf(i3), "#"));
                        betTwoItems.post(new BetTwoModel(i3, "#"));
                    }
                }
                return;
            }
            case 3: {
                BankRemoveFragment this_with4 = (BankRemoveFragment) this.first;
                ProfileBinding this_with5 = (ProfileBinding) this.second;
                GetProfileCover it = (GetProfileCover) obj;
                Collection<UserBank> userBanks = it.getUserBanks();
                // A null bank list counts as empty, showing the empty layout instead of the
                // recycler.
                boolean isNullOrEmpty = userBanks == null || userBanks.isEmpty();
                ViewUtils2.setVisible(this_with5.bankRecyclerView, !isNullOrEmpty, false);
                ViewUtils2.setVisible(this_with5.emptyBankLayout.getRoot(), isNullOrEmpty, false);
                // When the holder has no adapter yet, the new bank list is not passed on.
                ScreenEvent adapter = this_with4.getAdapterHolder().getValue();
                if (adapter != null) {
                    adapter.setBanks(it.getUserBanks());
                }
                Num maxBankLimit_zqy68Ks = it.getMaxBankLimit_zqy68Ks();
                // A missing limit becomes 0, which keeps the add button hidden.
                int maxBankLimit = maxBankLimit_zqy68Ks != null ? (int) maxBankLimit_zqy68Ks.getValue() : 0;
                ArrayList<UserBank> userBankList = it.getUserBanks();
                int size = userBankList != null ? userBankList.size() : 0;
                // The button shows only when banks exist, the limit exceeds 1 and there is room
                // left: 2 banks with limit 3 shows it, while 3 banks with limit 3, or 0 banks,
                // hides it.
                ViewUtils2.setVisible(this_with5.addBankButton, size > 0 && maxBankLimit > 1 && maxBankLimit > size, false);
                return;
            }
            default: {
                // Here first is the input field, second the fragment supplying the context, and
                // the emitted value is the ValidateModel to show.
                CustomSpinnerEditText input = (CustomSpinnerEditText) this.first;
                BaseFragment fragment = (BaseFragment) this.second;
                ValidateModel model = (ValidateModel) obj;
                input.setValidateError(fragment.fragmentContext(), model);
                return;
            }
        }
    }
}
