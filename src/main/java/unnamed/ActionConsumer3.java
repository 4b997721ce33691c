/*
 * Routes one callback to one of many screens, view models, bindings or fragments, choosing the
 * branch by the kind number given at construction. The value can arrive as an RxJava Consumer
 * value through accept or as a saved-state request through onSaveInstanceState. Each branch casts
 * the target to the type it expects, so kind and target must be created as a matching pair, or the
 * call throws ClassCastException. Most branches are small: they push a value into an observable
 * subject, start an activity, toggle a view or finish a screen. Branches 0 and 13 each run a whole
 * form submit. They bind per-field checks and, when every gating check is valid, set the loading
 * state, build request parameters, create an API service under a fresh request key and pass the
 * call to the view model's request method with success and error handlers.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evneren.star4d.R;
import com.evneren.star4d.base.GenderData;
import com.evneren.star4d.base.SpinnerModel;
import com.evneren.star4d.base.SpinnerProviderModel;
import com.evneren.star4d.common.activity.SpinnerPickerActivity;
import com.evneren.star4d.common.model.CommonDialogModel;
import com.evneren.star4d.module.account.ui.activity.EditProfileActivity;
import com.evneren.star4d.module.bet.ui.activity.BetOneConfirmationActivity;
import com.evneren.star4d.module.bet.ui.activity.BetThreeActivity;
import com.evneren.star4d.module.bet.ui.activity.BetTwoActivity;
import com.evneren.star4d.module.main.ui.activity.ContactUsActivity;
import com.evneren.star4d.module.main.ui.activity.SettingActivity;
import com.evneren.star4d.module.wallet.ui.activity.DepositActivity;
import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity;
import com.evneren.star4d.server.body.AddBankParams;
import com.evneren.star4d.server.body.UpdateProfileParam;
import com.evneren.star4d.server.response.BankOption;
import com.evneren.star4d.server.response.Currency;
import com.evneren.star4d.server.response.ReferralUser;
import com.evneren.star4d.util.ValidateModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;

/**
 * Implements both the RxJava Consumer used by accept and the save-state callback, so one instance
 * fits wherever either is expected; only accept looks at kind.
 */
public final class ActionConsumer3 implements Consumer, SaveStateCallback {
    /**
     * The object each branch acts on; accept and onSaveInstanceState cast it without checking, so
     * its real type must match the kind it is paired with.
     */
    public final Object target;
    /**
     * Selects the branch in accept; values with no case of their own, such as 2, 18 or anything
     * above 27, fall to the default branch.
     */
    public final int kind;

    public ActionConsumer3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Each kind handles one callback for the object held in target.
    @Override
    public void accept(Object arg) {
        // Used only by branch 7, and stays null there when the row data is null.
        Iterable indexedRows = null;
        Object target = this.target;
        // Most branches start by casting arg and calling getClass() on it, which throws on a null
        // or wrongly typed value before any side effect runs.
        switch (this.kind) {
            case 0: {
                // Branch 0 submits a new bank account: it binds non-empty checks on bank name,
                // account number and holder name, then sends the add-bank request only if all
                // three validation subjects report valid.
                ChangeHandler viewModel = (ChangeHandler) target;
                ((Unit) arg).getClass();
                final ValueSubject<String> bankName = viewModel.bankName;
                Log.wtf("devlog", bankName.getValue());
                // Each field is re-checked and re-observed on every submit, so repeated submits
                // add more observers for the same value.
                viewModel.bindValidation(
                        bankName.map(value -> value.length() > 0),
                        new MultiActionCallback(
                                viewModel, 0
                        )
                );
                final ValueSubject<String> accountNo = viewModel.accountNumber;
                viewModel.bindValidation(
                        accountNo.map(value -> value.length() > 0),
                        new AccountNoObserver(
                                viewModel, 0
                        )
                );
                final ValueSubject<String> holderName = viewModel.accountName;
                viewModel.bindValidation(
                        holderName.map(value -> value.length() > 0),
                        new CallbackHandler(
                                viewModel, 0
                        )
                );
                ValueSubject[] observableArr =
                        new ValueSubject[3];
                observableArr[0] = viewModel.bankValidation;
                observableArr[1] = viewModel.accountValidation;
                observableArr[2] = viewModel.nameValidation;

                // When allValid returns false the branch returns without a request and without
                // touching the loading state.
                if (ListUtils.allValid(ArrayUtils2.listOfMutable(observableArr))) {
                    viewModel.loadingState.setValue(LoadingState.DISPLAY_LOADING);
                    AddBankParams params =
                            new AddBankParams(
                                    null,
                                    null,
                                    null,
                                    null
                            );
                    // The bank id comes from the option at selectedIndex in bankOptions; with no
                    // selection, no list or a null entry it stays null, and the index is used
                    // directly as a list position, so it must lie within the list.
                    Integer initialState = (Integer) viewModel.selectedIndex.getValue();
                    String bankId = null;
                    if (initialState != null) {
                        int selectedIndex = initialState.intValue();
                        ArrayList list = (ArrayList) viewModel.bankOptions.getValue();
                        BankOption bankOption = null;
                        if (list != null) {
                            bankOption = (BankOption) list.get(selectedIndex);
                        }
                        if (bankOption != null) {
                            bankId = bankOption.getId();
                        }
                    }
                    params.setBankId(bankId);
                    params.setBankAccountNo((String) accountNo.getValue());
                    params.setBankHolderName((String) holderName.getValue());
                    // The signature covers the bank id and account number joined as strings; Java
                    // concatenation writes a null part as the text "null", so id "7" with account
                    // "12345" signs "712345", and a missing id signs "null12345".
                    params.setSignature(
                            viewModel.signer.sign(
                                    params.getBankId() + params
                                            .getBankAccountNo()
                            )
                    );
                    // The same random key goes to createService and to request, tying the service
                    // instance to this one call; the service gets 60 as its last argument, as in
                    // branch 13.
                    String requestKey = BaseViewModel.generateRandomId();
                    viewModel.repository2.getClass();
                    PaymentApi service = (PaymentApi) ApiClient.createService(
                            PaymentApi.class,
                            requestKey,
                            60L
                    );

                    // Success and failure go to the two handlers built on this view model; true
                    // and the request key are the last two arguments, matching the profile update
                    // in branch 13.
                    viewModel.request(
                            service.addBank(params),
                            new AddBankSuccessHandler(viewModel, 0),
                            new AddBankErrorHandler(viewModel, 0),
                            true, requestKey
                    );
                    return;
                }
                return;
            }
            case 1: {
                // Kinds 1, 8, 15 and 26 share one pattern: the incoming Boolean is written into a
                // validation subject through Logger.setValidation, together with a required-field
                // message id, null and 2.
                ScreenController viewModel = (ScreenController) target;
                ((Boolean) arg).getClass();
                ValueSubject<ValidateModel> liveData = viewModel.getPlanNameValidation();
                Logger.setValidation(
                        R.string.plan_name_is_required,
                        (Boolean) arg,
                        (String) null,
                        2,
                        liveData
                );
                return;
            }

            case 3: {
                // Branch 3 shows a non-empty message as a toast on the UI thread; an empty string
                // does nothing, and nothing is shown once the host activity is finishing.
                Fragment fragment = (Fragment) target;
                ((String) arg).getClass();
                if (((String) arg).length() != 0) {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached to an activity, so this branch expects an attached fragment.
                    if (!fragment.requireActivity().isFinishing()) {
                        fragment.requireActivity().runOnUiThread(
                                new ShowToastTask(
                                        0,
                                        fragment.requireActivity(),
                                        (String) arg
                                )
                        );
                        return;
                    }
                    return;
                }
                return;
            }

            case 4: {
                // Branches 4 and 5 close their activity when the Unit event arrives.
                BetOneConfirmationActivity activity = (BetOneConfirmationActivity) target;
                Object arg2 = (Unit) arg;
                int filterLength = BetOneConfirmationActivity.R_VALUE;
                arg2.getClass();
                activity.finish();
                return;
            }
            case 5: {
                BetThreeActivity activity = (BetThreeActivity) target;
                Object arg3 = (Unit) arg;
                int setFilter = BetThreeActivity.DEFAULT_INDEX;
                arg3.getClass();
                activity.finish();
                return;
            }
            case 6: {
                // Re-enables the buy button when the event arrives.
                BetTwoBinding binding = (BetTwoBinding) target;
                ((Unit) arg).getClass();
                binding.buyButton.setEnabled(true);
                return;
            }

            case 7: {
                // Branch 7 resets every bet row: for each row, in index order, it clears the
                // selection, writes a default value and turns input off.
                BetTwoViewModel viewModel = (BetTwoViewModel) target;
                ((Unit) arg).getClass();
                ArrayList rows = (ArrayList) viewModel.getBetTwoRowData().getValue();
                if (rows != null) {
                    indexedRows = CollectionsKt.withIndex(rows);
                }
                // getClass() acts as the null check here: if the row data was null, indexedRows is
                // still null and this throws NullPointerException, so the row list must exist when
                // this event fires.
                indexedRows.getClass();
                Iterator iterator =
                        indexedRows.iterator();
                while (iterator.hasNext()) {

                    IndexedValue indexedRow =
                            (IndexedValue) iterator.next();

                    int rowIndex = indexedRow.getIndex();
                    // select(-1) runs once per row, before that row's update.
                    viewModel.select(-1);
                    // The default depends only on position: with three rows, row 0 gets "D", row 1
                    // gets "#" and row 2 gets "", each with true as the third argument.
                    switch (rowIndex) {
                        case 0:
                            viewModel.updateRow(
                                    rowIndex,
                                    "D",
                                    true
                            );
                            break;
                        case 1:
                            viewModel.updateRow(
                                    rowIndex,
                                    "#",
                                    true
                            );
                            break;
                        default:
                            viewModel.updateRow(
                                    rowIndex,
                                    "",
                                    true
                            );
                            break;
                    }
                    // Runs inside the loop, once per row; with an empty list neither this nor
                    // select runs at all.
                    viewModel.updateInputState(
                            false
                    );
                }
                return;
            }
            case 8: {
                AffiliateViewModel viewModel = (AffiliateViewModel) target;
                ((Boolean) arg).getClass();
                ValueSubject<ValidateModel> liveData = viewModel.getAffiliateGroupValidation();
                Logger.setValidation(
                        R.string.affiliate_group_is_required, (Boolean) arg, (String) null, 2,
                        liveData
                );
                return;
            }
            case 9: {
                // Branch 9 opens a chat for the given user name: it first tries the scheme link
                // inside one app package and, when no activity can handle that, falls back to the
                // web address with no package set, so any browser may open it.
                Context context = (ContactUsActivity) target;
                ((String) arg).getClass();
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("tg://resolve?domain=".concat((String) arg)));
                // Setting the package limits the intent to that one app, which is why
                // ActivityNotFoundException signals that the app is not installed.
                intent.setPackage("org.telegram.messenger");
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://t.me/".concat((String) arg))));
                }
                return;
            }
            case 10: {
                // Branch 10 shows or hides the loading layout from the Boolean, with false as the
                // third argument to setVisible.
                DepositBinding binding = (DepositBinding) target;
                int flag = DepositActivity.DEFAULT_INDEX;
                ((Boolean) arg).getClass();
                ViewUtils2.setVisible(
                        binding.getLoadingLayout(),
                        (Boolean) arg, false
                );
                return;
            }
            case 11: {
                // Branches 11 and 23 forward a Unit event by emitting Unit.INSTANCE into a view
                // model subject, so the subject's observers do the actual work.
                DepositViewModel2 viewModel = (DepositViewModel2) target;
                ((Unit) arg).getClass();
                viewModel.getRefreshBanksEvent().setValue(Unit.INSTANCE);
                return;
            }
            case 12: {
                // Branch 12 opens the spinner picker screen and passes the chosen SpinnerModel
                // under the "OBJECT" key, which the picker must read back with the same key.
                EditProfileActivity activity = (EditProfileActivity) target;
                Object spinnerModel = (SpinnerModel) arg;
                int flag = EditProfileActivity.INITIAL_STATE;
                arg.getClass();
                Intent intent = new Intent(
                        activity.getActivityContext(),
                        SpinnerPickerActivity.class
                );

                intent.putExtra(
                        "OBJECT",
                        (SpinnerModel) spinnerModel
                );

                activity.startActivity(intent);
                return;
            }
            case 13: {
                // Branch 13 submits a profile update: it binds non-empty checks for date of birth,
                // name, phone and email, then sends the update only if the date of birth, name and
                // phone checks pass; the email check is bound but is not part of the gating array.
                EmailViewModel viewModel = (EmailViewModel) target;

                ((Unit) arg).getClass();
                final ValueSubject<String> dob = viewModel.dob;
                viewModel.bindValidation(
                        dob.map(value -> value.length() > 0),
                        new ScreenEventConsumer(
                                viewModel, 15
                        )
                );

                final ValueSubject<String> name = viewModel.name;
                viewModel.bindValidation(
                        name.map(value -> value.length() > 0),
                        new ActionDispatcher(
                                viewModel, 11
                        )
                );

                final ValueSubject<String> phone = viewModel.phone;
                viewModel.bindValidation(
                        phone.map(value -> value.length() > 0),
                        new ConsumerDispatcher(
                                viewModel,
                                11 + 3
                        )
                );

                final ValueSubject<String> email = viewModel.email;
                viewModel.bindValidation(
                        email.map(value -> value.length() > 0),
                        new ActionDispatcher3(
                                viewModel, 11 + 5
                        )
                );

                ValueSubject[] observableArr = new ValueSubject[3];
                observableArr[0] = viewModel.dobValidation;

                observableArr[1] = viewModel.nameValidation;

                observableArr[2] = viewModel.phoneValidation;

                if (ListUtils.allValid(
                        ArrayUtils2.listOfMutable(observableArr))
                ) {
                    viewModel.loadingState.setValue(LoadingState.DISPLAY_LOADING);
                    UpdateProfileParam param = new UpdateProfileParam();
                    param.setDob(
                            (String) dob.getValue()
                    );
                    // A missing gender selection sends a null gender id rather than blocking the
                    // request.
                    GenderData genderData = (GenderData) viewModel.genderData.getValue();
                    param.setGender(genderData != null ? genderData.getId() : null);
                    param.setName(
                            (String) name.getValue()
                    );
                    // The mobile number is the currency's mobile code followed by the phone input,
                    // so code "+60" and phone "123456789" give "+60123456789"; with no currency,
                    // the builder puts the text "null" in front.
                    StringBuilder stringBuilder =
                            new StringBuilder();
                    Currency currency = (Currency) viewModel.currency.getValue();
                    stringBuilder = stringBuilder.append(currency != null ? currency.getMobileCode() : null
                    );
                    stringBuilder = stringBuilder.append((String) phone.getValue());
                    param.setMobile(
                            stringBuilder.toString()
                    );
                    param.setEmail(
                            (String) email.getValue()
                    );
                    // As in branch 0, one random key identifies both the service and the request.
                    String requestKey = BaseViewModel.generateRandomId();
                    viewModel.repository.getClass();
                    ProfileApi profileApi = (ProfileApi) ApiClient.createService(
                            ProfileApi.class,
                            requestKey,
                            60L
                    );

                    viewModel.request(profileApi.updateProfile(
                                    param
                               ),
                               new ProfileSuccessHandler(
                                       viewModel, 3
                               ),
                               new OnDoneClickListener(
                                       viewModel, 1
                               ),
                               true,
                               requestKey
                    );

                    return;
                }
                return;
            }
            case 14: {
                // Clears the error message by setting an empty string, not null.
                HistoryViewModel viewModel = (HistoryViewModel) target;
                ((Unit) arg).getClass();
                viewModel.errorMessage.setValue("");
                return;
            }
            case 15: {
                WalletViewModel viewModel = (WalletViewModel) target;
                ((Boolean) arg).getClass();
                ValueSubject<ValidateModel> liveData = viewModel.getPhoneValidation();
                Logger.setValidation(
                        R.string.phone_number_is_required,
                        (Boolean) arg,
                        (String) null,
                        2,
                        liveData
                );
                return;
            }
            case 16: {
                // Branch 16 hands the new list to the adapter held by the fragment; if no adapter
                // is set yet, the list is dropped.
                ItemListFragment viewModel = (ItemListFragment) target;
                ((ArrayList) arg).getClass();

                ItemModel observable = (ItemModel)
                        viewModel.getAdapter().getValue();
                if (observable != null) {
                    observable.updateList(
                            (ArrayList) arg
                    );
                }
                return;
            }
            case 17: {
                // The loading flag is switched on before fetchMemberReport runs; arg is only
                // null-checked, so any non-null value triggers the fetch.
                MemberReportViewModel viewModel = (MemberReportViewModel) target;
                arg.getClass();
                viewModel.getShowLoading().setValue(Boolean.TRUE);
                viewModel.fetchMemberReport();
                return;
            }

            case 19: {
                // Branch 19 makes sure the Bluetooth connect permission is held before telling the
                // activity to proceed.
                OrderDetailActivity orderDetailActivity =
                        (OrderDetailActivity) target;
                arg = (Unit) arg;
                int flag = OrderDetailActivity.DEFAULT_FLAG;
                arg.getClass();
                // BLUETOOTH_CONNECT is a runtime permission only from VERSION_CODES.S on; on older
                // versions, or when it is already granted, the grant trigger fires at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                        orderDetailActivity, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                    // Asks for the permission with request code 1; the grant trigger is not set on
                    // this path.
                    ActivityCompat.requestPermissions(
                            orderDetailActivity,
                            new String[]{"android.permission.BLUETOOTH_CONNECT"},
                            1
                    );
                } else {
                    orderDetailActivity.getPermissionGrantedTrigger().setValue(Unit.INSTANCE);
                }
                return;
            }
            case 20: {
                RebuyViewModel viewModel = (RebuyViewModel) target;
                arg.getClass();
                viewModel.loadingState.setValue(LoadingState.LOADING);
                viewModel.loadOrderDetail();
                return;
            }
            case 21: {
                // Branch 21 shows a confirmation dialog through the fragment's child fragment
                // manager, with proceed and back labels and a dismiss listener bound to the same
                // fragment.
                PackageSelectionDialogFragment fragment = (PackageSelectionDialogFragment) target;
                ((Unit) arg).getClass();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                childFragmentManager.getClass();
                CommonDialogModel commonDialogModel = new CommonDialogModel(
                        fragment.getString(R.string.confirm_your_package),
                        fragment.getString(R.string.choose_your_package_description),

                        fragment.getString(R.string.proceed),
                        fragment.getString(R.string.back),
                        null,
                        Boolean.FALSE);
                DialogDismissListener dialogDismissListener =
                        new DialogDismissListener(fragment);
                ViewUtils2.showDialog(
                        childFragmentManager,
                        commonDialogModel,
                        dialogDismissListener
                );
                return;
            }
            case 22: {
                SettingActivity activity = (SettingActivity) target;
                arg = (Unit) arg;
                arg.getClass();
                Intent contactIntent = new Intent(
                        activity.getActivityContext(),
                        ContactUsActivity.class
                );

                activity.startActivity(contactIntent);
                return;
            }
            case 23: {
                SettingViewModel viewModel = (SettingViewModel) target;
                ((Unit) arg).getClass();
                viewModel.getLogoutEvent().setValue(Unit.INSTANCE);
                return;
            }
            case 24: {
                // Branch 24 records a provider choice in four subjects: the model itself, its id
                // as a string, its index and its label.
                SpinnerProviderViewModel viewModel = (SpinnerProviderViewModel) target;
                ((SpinnerProviderModel) arg).getClass();
                viewModel.selectedProvider.setValue((SpinnerProviderModel) arg);
                viewModel.selectedId.setValue(String.valueOf(((SpinnerProviderModel) arg).getId()));
                Integer index = ((SpinnerProviderModel) arg).getIndex();
                // A null index leaves selectedIndex at its previous value, while the other three
                // subjects are always overwritten.
                if (index != null) {
                    viewModel.selectedIndex.setValue(index.intValue());
                }
                viewModel.selectedLabel.setValue(((SpinnerProviderModel) arg).getLabel());
                return;
            }
            case 25: {
                // Makes the loading layout visible; this branch never hides it.
                AnnouncementFragment fragment = (AnnouncementFragment) target;
                ((Unit) arg).getClass();
                ((FragmentHomeAnnouncementContentBinding) fragment.getBinding()).loadingLayout.setVisibility((int) View.VISIBLE);
                return;
            }
            case 26: {
                TurnoverBonusCommissionViewModel viewModel = (TurnoverBonusCommissionViewModel) target;
                ((Boolean) arg).getClass();
                ValueSubject<ValidateModel> liveData = viewModel.getBonusValidation();
                Logger.setValidation(
                        R.string.from_date_is_required, (Boolean) arg, (String) null, 2,
                        liveData
                );
                return;
            }
            case 27: {
                // Branch 27 copies the referral user's id into referredUserId; with no user or a
                // null id the old value is kept.
                TurnoverViewModel viewModel = (TurnoverViewModel) target;
                ((Unit) arg).getClass();
                String contentId = null;
                ReferralUser referralUser = (ReferralUser)
                        viewModel.getReferralUser().getValue();
                if (referralUser != null) {
                    contentId = referralUser.getUserId();
                }
                if (contentId != null) {
                    viewModel.referredUserId.setValue(contentId);
                }
                return;
            }
            // Every kind without its own case lands here, so a mismatched kind shows up as a
            // ClassCastException on target.
            default: {
                RenameTurnoverViewModel viewModel = (RenameTurnoverViewModel) target;
                arg.getClass();
                // Converts the incoming CharSequence to a String and emits it as a message event.
                viewModel.messageEvent.setValue(((CharSequence) arg).toString());
                return;
            }
        }
    }

    /**
     * Hands state saving to the target's state object; the target must be a StateHolder whose
     * getState returns a SaveStateCallback, or this throws ClassCastException.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        ((SaveStateCallback) ((StateHolder) this.target).getState()).onSaveInstanceState(
                bundle
        );
    }
}
