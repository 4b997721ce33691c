/*
 * Holds the social sign-in section's root and its two cards with their buttons, all as plain Views
 * given to the constructor. Besides getRoot, three getters give other names to views already held:
 * getWhatsappCard and getExtraLoginView both return facebookCard, and getSocialLoginContainer
 * returns the root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the social sign-in part of the log-in page (layout_social_login): a card each for
 * Google and Facebook, with the sign-in button it holds.
 */
public final class LayoutSocialLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View googleCard;

    @NonNull
    public final View googleLoginButton;

    @NonNull
    public final View facebookCard;

    @NonNull
    public final View facebookLoginButton;

    public LayoutSocialLoginBinding(@NonNull LinearLayout rootView, @NonNull View googleCard, @NonNull View googleLoginButton, @NonNull View facebookCard, @NonNull View facebookLoginButton) {
        this.rootView = rootView;
        this.googleCard = googleCard;
        this.googleLoginButton = googleLoginButton;
        this.facebookCard = facebookCard;
        this.facebookLoginButton = facebookLoginButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same view as facebookCard, so changes made through either name affect one view.
     */
    @NonNull
    public View getWhatsappCard() { return facebookCard; }

    /**
     * The same object getRoot returns, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getSocialLoginContainer() { return rootView; }

    @NonNull
    public View getExtraLoginView() { return facebookCard; }
}
