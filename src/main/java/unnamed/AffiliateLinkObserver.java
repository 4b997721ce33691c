/*
 * Consumer whose action is picked by kind. Kind 0 unpacks an affiliate-link result into the view
 * model's referral code and group id subjects. Any other kind ignores the value and marks loading
 * as SUCCESS.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

import com.evneren.star4d.module.authenticate.model.AffiliateLinkModel;

public final class AffiliateLinkObserver implements Consumer {

    public final int kind;
    public final SupportViewModel viewModel;

    public AffiliateLinkObserver(SupportViewModel supportViewModel, int kind) {
        this.kind = kind;
        this.viewModel = supportViewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0:
                AffiliateLinkModel getAffiliateLink = (AffiliateLinkModel) o;
                String refCode = getAffiliateLink.getRefCode();
                // Null fields are skipped, so each subject keeps its earlier value instead of
                // receiving null.
                if (refCode != null) {
                    viewModel.referralCode.post(refCode);
                }
                String affiliateGroupId = getAffiliateLink.getAffiliateGroupId();
                if (affiliateGroupId != null) {
                    viewModel.affiliateGroupId.post(affiliateGroupId);
                }
                break;
            default:
                viewModel.loadingState.post(LoadingState.SUCCESS);
                break;
        }
    }
}
