/*
 * Routes one callback object to one of seven actions, chosen by the type given at construction,
 * with target holding the object that action works on. As an RxJava Consumer, accept casts target
 * to the class its case expects and uses the emitted value. As a Task listener, onComplete ignores
 * the task and hands target to IntentLogger as an Intent. A target of the wrong class for its type
 * fails with ClassCastException only when the callback fires, not at construction.
 */
package unnamed;

import android.content.Intent;

import com.evneren.star4d.common.view.CustomSpinnerEditText;
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity;
import com.evneren.star4d.module.main.ui.activity.SettingActivity;
import com.evneren.star4d.server.response.Currency;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

public final class ActionCallback2 implements Consumer, OnCompleteListener {
    public final int type;
    public final Object target;

    public ActionCallback2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        // Cases 0 to 5 are matched exactly, and any other type, such as 6 or -1, falls to the
        // default reload branch.
        switch (this.type) {
            case 0:
                PromptBottomSheetFragment promptBottomSheetFragment = (PromptBottomSheetFragment) this.target;
                ((Unit) obj).getClass();
                promptBottomSheetFragment.dismissAllowingStateLoss();
                return;
            case 1:
                SettingActivity settingActivity = (SettingActivity) this.target;
                ((Unit) obj).getClass();
                Intent intent = new Intent(settingActivity.getActivityContext(), CustomSplashScreenActivity.class);
                // The flags set here replace any flags already on the intent before it is started.
                intent.setFlags(268468224);
                settingActivity.startActivity(intent);
                return;
            case 2:
                ForgotViewModel submitViewModel = (ForgotViewModel) this.target;
                ((Unit) obj).getClass();
                submitViewModel.submit();
                return;
            case 3:
                ForgotViewModel textInputViewModel = (ForgotViewModel) this.target;
                CharSequence charSequence = (CharSequence) obj;
                charSequence.getClass();
                // The emitted text is converted with toString before it is written to the relay.
                textInputViewModel.getInputRelay().setValue(charSequence.toString());
                return;
            case 4:
                ActivityTransferBinding binding = (ActivityTransferBinding) this.target;
                Currency currency = (Currency) obj;
                currency.getClass();
                ((CustomSpinnerEditText) binding.mobileEditText).setPrefixTextAndImage(currency.getMobileCode(), currency.getFlag());
                return;
            case 5:
                MemberReportViewModel refreshViewModel = (MemberReportViewModel) this.target;
                ((Unit) obj).getClass();
                // The refreshing flag is set to TRUE before fetchData is called, in the same order
                // as the default branch.
                refreshViewModel.isRefreshing.setValue(Boolean.TRUE);
                refreshViewModel.fetchData();
                return;
            default:
                ForgotViewModel reloadViewModel = (ForgotViewModel) this.target;
                ((Unit) obj).getClass();
                reloadViewModel.isRefreshing.setValue(Boolean.TRUE);
                reloadViewModel.fetchData();
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Runs for any finished task, successful or not, since the task is never inspected.
        IntentLogger.log((Intent) this.target);
    }
}
