/*
 * Gives code final references to the referral tab's root layout and its four views, all set once
 * by the constructor. getRoot returns the RelativeLayout, so the whole tab attaches as one view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the "my referral" tab (fragment_turnover_referral): the link, its QR code and the
 * copy and share buttons.
 */
public final class TurnoverReferralBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final MaterialTextView copyButton;
    /**
     * The QR code goes into an ImageView, so whatever renders it must supply a bitmap or drawable.
     */
    @NonNull
    public final ImageView qrCodeImageView;
    @NonNull
    public final TextView referralLinkTextView;
    /**
     * This field is typed MaterialTextView, not ImageView, so code must treat it as a text view.
     */
    @NonNull
    public final MaterialTextView shareImageView;

    public TurnoverReferralBinding(@NonNull RelativeLayout rootView, @NonNull MaterialTextView copyButton, @NonNull ImageView qrCodeImageView, @NonNull TextView referralLinkTextView, @NonNull MaterialTextView shareImageView) {
        this.rootView = rootView;
        this.copyButton = copyButton;
        this.qrCodeImageView = qrCodeImageView;
        this.referralLinkTextView = referralLinkTextView;
        this.shareImageView = shareImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
