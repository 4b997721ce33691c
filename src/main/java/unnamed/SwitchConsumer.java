/*
 * RxJava Consumer whose kind chooses one of nine handlers. Each handler casts target to its own
 * owner type and, where needed, casts the emitted value too. Kinds 1, 2, 3, 6 and 8 ignore the
 * emitted value and act only on the target. Most handlers post to the owner's subjects; kind 2
 * starts a screen and kind 7 sets a view's visibility directly.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import android.content.Intent;
import android.widget.LinearLayout;

import com.evneren.star4d.R;
import com.evneren.star4d.base.SpinnerModel;
import com.evneren.star4d.base.SpinnerProviderModel;
import com.evneren.star4d.module.home.ui.activity.HowToEarnActivity;
import com.evneren.star4d.module.main.ui.activity.SettingActivity;
import com.evneren.star4d.server.response.Currency;
import com.evneren.star4d.util.ValidateModel;

import kotlin.Unit;

public final class SwitchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    /**
     * Unlike the other switch classes, the target comes first and kind second.
     */
    public SwitchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                SignupViewModel viewModel = (SignupViewModel) obj2;
                Boolean isValid = (Boolean) obj;
                ValueSubject<ValidateModel> validation = viewModel.usernameValidation;
                // Kind 0 passes the emitted Boolean as the username check, tied to the
                // username-required message, into usernameValidation.
                Logger.updateValidation(R.string.username_is_required, isValid, null, 2, validation);
                return;
            }
            case 1: {
                CurrencyViewModel viewModel = (CurrencyViewModel) obj2;
                // Kind 1 restores the stored currency as the selection only when one is saved;
                // otherwise the current selection stays.
                Currency currency = viewModel.getSessionStore().getCurrency();
                if (currency != null) {
                    viewModel.getSelectedCurrency().post(currency);
                }
                return;
            }
            case 2: {
                SettingActivity activity = (SettingActivity) obj2;
                // Kind 2 opens the how-to-earn screen from the settings activity's context.
                activity.startActivity(new Intent(activity.getActivityContext(), HowToEarnActivity.class));
                return;
            }
            case 3:
                ((SettingViewModel) obj2).actionEvent.post(Unit.INSTANCE);
                return;
            case 4: {
                SpinnerViewModel viewModel = (SpinnerViewModel) obj2;
                SpinnerProviderModel model = (SpinnerProviderModel) obj;
                viewModel.selectedModel.post(model);
                // String.valueOf turns a null label into the text "null".
                viewModel.selectedLabel.post(String.valueOf(model.getLabel()));
                Number id = model.getId();
                // selectedId is posted only for a non-null id, keeping the previous id otherwise;
                // a fractional id is truncated by intValue, so 3.7 gives 3.
                if (id != null) {
                    int intValue = id.intValue();
                    viewModel.selectedId.post(intValue);
                }
                // The index is posted even when the id was skipped.
                viewModel.selectedExtra.post(model.getIndex());
                return;
            }
            case 5: {
                SupportViewModel viewModel = (SupportViewModel) obj2;
                CharSequence sequence = (CharSequence) obj;
                // Kind 5 passes the typed text on as a String.
                viewModel.inputText.post(sequence.toString());
                return;
            }
            case 6:
                ((ActionViewModel) obj2).handleAction();
                return;
            case 7: {
                FragmentWalletBinding this_with = (FragmentWalletBinding) obj2;
                Boolean it = (Boolean) obj;
                ((LinearLayout) this_with.emptyHistoryLayout.layout).setVisibility(ViewUtils2.toVisibility(it));
                return;
            }
            default: {
                ApiHandler owner = (ApiHandler) obj2;
                // Any kind outside 0 to 7 shows loading and then starts a wallet transfer with
                // amount 0. The same random id is given both to the API call and to execute, so
                // the two can be linked.
                owner.loadingState.post(LoadingState.DISPLAY_LOADING);
                String e = BaseViewModel.generateRandomId();
                Integer integer = 0;
                owner.execute(owner.getRepository().api(PaymentApi.class, e).transferWallet(integer), new ResponseCallback(owner, 10), new ResultHandler(owner, 9), false, e);
                return;
            }
        }
    }
}
