/*
 * Bundles several unrelated callbacks into one Function1. The constructor fixes an action code and
 * a receiver. invoke switches on that code, casts the receiver and the argument to the types that
 * branch expects, and then updates the receiver's observable state or starts work on it. Each code
 * must be paired with a receiver of the matching type, because a mismatch fails with
 * ClassCastException when invoke runs. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.evneren.star4d.R;
import com.evneren.star4d.base.BaseApplication;
import com.evneren.star4d.common.model.Num;
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity;
import com.evneren.star4d.module.main.ui.activity.StartupErrorActivity;
import com.evneren.star4d.server.response.Currency;
import com.evneren.star4d.server.response.ErrorInfo;
import com.evneren.star4d.server.response.GetDownlineCover;
import com.evneren.star4d.server.response.JsonGetAffiliateGroup;
import com.evneren.star4d.server.response.JsonGetDownline;
import com.evneren.star4d.server.response.ReferralUser;
import com.evneren.star4d.server.response.ReferralUserList;
import com.evneren.star4d.server.response.RootResponse;
import com.evneren.star4d.server.response.UserCover;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
    /**
     * Picks the branch in invoke: 0 to 7 each have their own case, and any other value falls to
     * the default.
     */
    public final int action;
    /**
     * The object each branch acts on; the type it must have depends on action, for example
     * SignupViewModel for 0 and StartupErrorActivity for 7.
     */
    public final Object receiver;

    public ActionHandler(Object receiver, int action) {
        this.action = action;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 4 leaves this null when there is no user info or no balance, and then stores null
        // as the extra; a missing currency only passes null into the formatter.
        String str = null;
        Unit unit2 = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                SignupViewModel viewModel = (SignupViewModel) this.receiver;
                JsonGetAffiliateGroup it = (JsonGetAffiliateGroup) obj;
                Collection data = it.getData();
                // A null or empty group list counts as a failure: the generic error is shown, the
                // screen is asked to finish, and affiliateGroupList is left untouched.
                if (data == null || data.isEmpty()) {
                    viewModel.errorMessageRes.setValue(Integer.valueOf(R.string.unexpected_error));
                    viewModel.finishEvent.setValue(unit2);
                    return unit2;
                }
                viewModel.affiliateGroupList.setValue(it.getData());
                return unit2;
            case 1:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) this.receiver;
                View view = (View) obj;
                EventSubject subject = baseDialogFragment.getEventSubject();
                Lazy lazy = baseDialogFragment.getDpConverter();
                ((DpConverter) lazy.getValue()).getClass();
                Application application = baseDialogFragment.requireActivity().getApplication();
                ((BaseApplication) application).addListener(new SubjectListener(subject, 2));
                return unit2;
            case 2:
                BaseFragment baseFragment = (BaseFragment) this.receiver;
                View view2 = (View) obj;
                EventSubject subject2 = baseFragment.getEventSubject();
                Lazy lazy2 = baseFragment.getDpConverter();
                ((DpConverter) lazy2.getValue()).getClass();
                Application application2 = baseFragment.requireActivity().getApplication();
                ((BaseApplication) application2).addListener(new SubjectListener(subject2, 2));
                return unit2;
            case 3:
                ResetPasswordViewModel resetViewModel = (ResetPasswordViewModel) this.receiver;
                ErrorInfo errorInfo = (ErrorInfo) obj;
                resetViewModel.handleError(errorInfo, true);
                return unit2;
            case 4:
                HomeViewModel homeViewModel = (HomeViewModel) this.receiver;
                Intent it2 = (Intent) obj;
                UserCover userCover = homeViewModel.getSessionManager().getUserInfo();
                if (userCover != null) {
                    Num balance_zqy68Ks = userCover.getBalance();
                    if (balance_zqy68Ks != null) {
                        // Without a currency the code stays null, and format still runs on the
                        // balance.
                        Currency currency = homeViewModel.getSessionManager().getCurrency();
                        if (currency != null) {
                            str = currency.getCurrency();
                        }
                        str = AmountFormatter.format(str, 14, balance_zqy68Ks.getValue());
                    }
                }
                it2.putExtra("STRING", str);
                return unit2;
            case 5:
                ForgotViewModel viewModel2 = (ForgotViewModel) this.receiver;
                JsonGetDownline it3 = (JsonGetDownline) obj;
                GetDownlineCover data2 = it3.getData();
                ReferralUserList referralUserList;
                ArrayList<ReferralUser> receivedUserList;
                // The received list is null when the response has no data or no referral list;
                // isValidList decides what counts as a usable page.
                if (data2 != null && (referralUserList = data2.getReferralUserList()) != null) {
                    receivedUserList = referralUserList.getUserList();
                } else {
                    receivedUserList = null;
                }
                boolean isValid = viewModel2.isValidList(receivedUserList);
                ValueSubject<Integer> lastPage = viewModel2.lastPage;
                ValueSubject<Integer> currentPage = viewModel2.currentPage;
                // An invalid page changes nothing: the page counters, canLoadMore and the list
                // data all keep their values.
                if (isValid) {
                    GetDownlineCover data3 = it3.getData();
                    if (data3 != null) {
                        ReferralUserList referralUserList2 = data3.getReferralUserList();
                        if (referralUserList2 != null) {
                            Num lastPage_zqy68Ks = referralUserList2.getLastPage();
                            if (lastPage_zqy68Ks != null) {
                                lastPage.setValue(Integer.valueOf((int) lastPage_zqy68Ks.getValue()));
                            }
                        }
                    }
                    // The page counter advances only when it already holds a value; a null current
                    // page stays null.
                    Integer num = currentPage.getValue();
                    Integer nextPage = num != null ? Integer.valueOf(num.intValue() + 1) : null;
                    if (nextPage != null) {
                        currentPage.setValue(nextPage);
                    }
                    ValueSubject<Boolean> canLoadMore = viewModel2.canLoadMore;
                    Integer num2 = lastPage.getValue();
                    int i7 = 0;
                    if (num2 == null) {
                        num2 = 0;
                    }
                    int intValue = num2.intValue();
                    Integer num3 = currentPage.getValue();
                    if (num3 != null) {
                        i7 = num3.intValue();
                    }
                    // canLoadMore is true while lastPage is at least the new current page, with
                    // nulls read as 0. Example: current page 1 becomes 2 and lastPage is 3, so 3 <
                    // 2 is false and more can load. If current page 3 becomes 4, then 3 < 4 and
                    // loading stops.
                    canLoadMore.setValue(Boolean.valueOf(!(intValue < i7)));
                    GetDownlineCover data4 = it3.getData();
                    if (data4 != null) {
                        ReferralUserList referralUserList3 = data4.getReferralUserList();
                        if (referralUserList3 != null) {
                            ArrayList<ReferralUser> userList = referralUserList3.getUserList();
                            if (userList != null) {
                                // The page is appended to the existing listData rather than
                                // replacing it, and appendList also receives the empty-state and
                                // list-state holders.
                                viewModel2.appendList(userList, viewModel2.listData, viewModel2.emptyState, viewModel2.listState);
                            }
                        }
                    }
                }
                return unit2;
            case 6:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.receiver;
                RootResponse it4 = (RootResponse) obj;
                // The response body is ignored; any success triggers a full profile reload.
                profileViewModel.loadProfile();
                return unit2;
            case 7:
                StartupErrorActivity activity = (StartupErrorActivity) this.receiver;
                View it5 = (View) obj;
                // Signals retry to the activity's observers before restarting the flow at the
                // splash screen.
                activity.getRetryEvent().setValue(unit2);
                Application application3 = activity.getApplication();
                BaseApplication baseApplication = (BaseApplication) application3;
                Intent intent = new Intent(activity.getActivityContext(), CustomSplashScreenActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(268468224);
                activity.startActivity(intent);
                return unit2;
            // Any action other than 0 to 7 lands here, so the receiver must be an ApiHandler.
            default:
                ApiHandler apiHandler = (ApiHandler) this.receiver;
                ErrorInfo errorInfo2 = (ErrorInfo) obj;
                apiHandler.handleError(errorInfo2, true);
                return unit2;
        }
    }
}
