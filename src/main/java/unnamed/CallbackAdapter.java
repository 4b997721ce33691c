/*
 * Adapts one object to three callback types, casting target and payload to different classes
 * depending on which callback fires, so callers must pair the right objects with the right
 * interface. As a Consumer, id 0 shows the received text in a dialog and any other id clears a
 * date filter. As a Task completion listener it stores the task's string under "FCM_TOKEN" and
 * then starts registration. As an AFi1iSDK callback it forwards target and payload to AFa1tSDK.c.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import androidx.fragment.app.Fragment;

import com.appsflyer.internal.AFa1tSDK;
import com.appsflyer.internal.AFi1iSDK;
import com.appsflyer.internal.AFi1nSDK;
import com.evneren.star4d.module.authenticate.model.SocialRegisterModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;

public final class CallbackAdapter implements Consumer, OnCompleteListener<String>, AFi1iSDK {

    public final int id;
    public final Object target;
    public final Object payload;

    public CallbackAdapter(int id, Object target, Object payload) {
        this.id = id;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void accept(Object p1) {
        int id = this.id;
        Object payload = this.payload;
        Object target = this.target;

        // Only 0 is a separate case; every other id takes the date-filter branch. Objects of the
        // wrong class for the chosen branch make the casts throw ClassCastException.
        switch (id) {
            case 0 -> {
                Fragment listFragment = (DrawListFragment) target;
                OrderViewHolder holder = (OrderViewHolder) payload;
                String text = (String) p1;
                // getClass serves as a null check: null text throws NullPointerException before
                // any dialog is built.
                text.getClass();
                DialogUtils.showMessage(listFragment.requireContext(), text, new DialogActionAdapter(0, holder, listFragment), false);
            }
            default -> {
                OrderViewHolder binding = (OrderViewHolder) target;
                BonusCommissionViewModel model = (BonusCommissionViewModel) payload;
                ((Unit) p1).getClass();
                // Each date is cleared both in its text view and in the view model, which receives
                // an empty string for it.
                binding.dateFilterLayout.fromDateText.setText("");
                model.getStartDate().emit("");
                binding.dateFilterLayout.toDateText.setText("");
                model.getEndDate().emit("");
            }
        }
    }

    @Override
    public void onComplete(Task<String> task) {
        PasswordViewModel viewModel = (PasswordViewModel) this.target;
        SocialRegisterModel model = (SocialRegisterModel) this.payload;

        task.getClass();
        // Registration goes ahead whether or not the token task succeeded; a failed task only
        // skips storing the token.
        if (task.isSuccessful()) {
            PreferenceStore store = viewModel.currencyManager;
            String token = (String) task.getResult();
            store.preferences.putString(token, "FCM_TOKEN");
        }
        // A present SocialRegisterModel selects social registration; null falls back to plain
        // register.
        if (model != null) {
            viewModel.registerSocial(model);
        } else {
            viewModel.register();
        }
    }

    @Override
    public void onRequestFinished() {
        AFa1tSDK.c((AFa1tSDK) target, (AFi1nSDK) payload);
    }
}
