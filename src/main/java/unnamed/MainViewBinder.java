/*
 * Holds the main screen's views, already found, so callers reach them as fields. The constructor
 * only stores what it is given, and every argument is non-null. Each tab comes as four views: a
 * background, an icon, a layout and a label. MainTabHighlight styles a tab from its background,
 * icon and label. The guest and member groups are not fields; their getters search the root again
 * on each call.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneren.star4d.R;

/**
 * The views of the main screen (activity_main): the tabs of the bottom bar, each with its
 * highlight, icon and label, the pulsing support button and the toolbar.
 */
public final class MainViewBinder implements ViewBinding {
    /**
     * The screen's root: getRoot returns it and the group getters search below it.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Home tab: the background MainTabHighlight shows or hides, the icon it tints, the tab's
     * layout and the label it colors.
     */
    @NonNull
    public final View homeBackgroundView;

    @NonNull
    public final ImageView homeImageView;

    @NonNull
    public final ConstraintLayout homeLayout;

    @NonNull
    public final TextView homeTextView;

    /**
     * Join-now tab, with the same four views as the home tab.
     */
    @NonNull
    public final View joinNowBackgroundView;

    @NonNull
    public final ImageView joinNowImageView;

    @NonNull
    public final ConstraintLayout joinNowLayout;

    @NonNull
    public final TextView joinNowTextView;

    /**
     * Login tab; LoginObserver passes its background, icon and label to MainTabHighlight.
     */
    @NonNull
    public final View loginBackgroundView;

    @NonNull
    public final ImageView loginImageView;

    @NonNull
    public final ConstraintLayout loginLayout;

    @NonNull
    public final TextView loginTextView;

    /**
     * Referral tab, with the same four views as the home tab.
     */
    @NonNull
    public final View referralBackgroundView;

    @NonNull
    public final ImageView referralImageView;

    @NonNull
    public final ConstraintLayout referralLayout;

    @NonNull
    public final TextView referralTextView;

    /**
     * Setting tab, with the same four views as the home tab.
     */
    @NonNull
    public final View settingBackgroundView;

    @NonNull
    public final ImageView settingImageView;

    @NonNull
    public final ConstraintLayout settingLayout;

    @NonNull
    public final TextView settingTextView;

    /**
     * The support button's views; getIndicatorView hands out supportAnimatedLayout.
     */
    @NonNull
    public final ConstraintLayout supportAnimatedLayout;

    @NonNull
    public final View supportBackgroundView;

    @NonNull
    public final FrameLayout supportLayout;

    @NonNull
    public final TextView supportTextView;

    /**
     * The toolbar's own binding, also returned by getHeader.
     */
    @NonNull
    public final ToolbarBinder toolbar;

    /**
     * Wallet tab, with the same four views as the home tab.
     */
    @NonNull
    public final View walletBackgroundView;

    @NonNull
    public final ImageView walletImageView;

    @NonNull
    public final ConstraintLayout walletLayout;

    @NonNull
    public final TextView walletTextView;

    /**
     * Takes the views in the fields' declared order and stores each one unchanged. Nothing is
     * looked up or checked here.
     */
    public MainViewBinder(@NonNull RelativeLayout rootView, @NonNull View homeBackgroundView, @NonNull ImageView homeImageView, @NonNull ConstraintLayout homeLayout, @NonNull TextView homeTextView, @NonNull View joinNowBackgroundView, @NonNull ImageView joinNowImageView, @NonNull ConstraintLayout joinNowLayout, @NonNull TextView joinNowTextView, @NonNull View loginBackgroundView, @NonNull ImageView loginImageView, @NonNull ConstraintLayout loginLayout, @NonNull TextView loginTextView, @NonNull View referralBackgroundView, @NonNull ImageView referralImageView, @NonNull ConstraintLayout referralLayout, @NonNull TextView referralTextView, @NonNull View settingBackgroundView, @NonNull ImageView settingImageView, @NonNull ConstraintLayout settingLayout, @NonNull TextView settingTextView, @NonNull ConstraintLayout supportAnimatedLayout, @NonNull View supportBackgroundView, @NonNull FrameLayout supportLayout, @NonNull TextView supportTextView, @NonNull ToolbarBinder toolbar, @NonNull View walletBackgroundView, @NonNull ImageView walletImageView, @NonNull ConstraintLayout walletLayout, @NonNull TextView walletTextView) {
        this.rootView = rootView;
        this.homeBackgroundView = homeBackgroundView;
        this.homeImageView = homeImageView;
        this.homeLayout = homeLayout;
        this.homeTextView = homeTextView;
        this.joinNowBackgroundView = joinNowBackgroundView;
        this.joinNowImageView = joinNowImageView;
        this.joinNowLayout = joinNowLayout;
        this.joinNowTextView = joinNowTextView;
        this.loginBackgroundView = loginBackgroundView;
        this.loginImageView = loginImageView;
        this.loginLayout = loginLayout;
        this.loginTextView = loginTextView;
        this.referralBackgroundView = referralBackgroundView;
        this.referralImageView = referralImageView;
        this.referralLayout = referralLayout;
        this.referralTextView = referralTextView;
        this.settingBackgroundView = settingBackgroundView;
        this.settingImageView = settingImageView;
        this.settingLayout = settingLayout;
        this.settingTextView = settingTextView;
        this.supportAnimatedLayout = supportAnimatedLayout;
        this.supportBackgroundView = supportBackgroundView;
        this.supportLayout = supportLayout;
        this.supportTextView = supportTextView;
        this.toolbar = toolbar;
        this.walletBackgroundView = walletBackgroundView;
        this.walletImageView = walletImageView;
        this.walletLayout = walletLayout;
        this.walletTextView = walletTextView;
    }

    /**
     * Required by ViewBinding: returns the outermost view, rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
    /**
     * Another name for supportAnimatedLayout, typed as a plain View.
     */
    public final View getIndicatorView() { return supportAnimatedLayout; }
    /** The guest's tabs (join now, log in) and the member's (referral, setting), each a group. */
    public final View getGuestLayout() { return rootView.findViewById(R.id.guestLayout); }
    /**
     * Like getGuestLayout, it searches rootView on every call and gives null when no view has that
     * id.
     */
    public final View getMemberLayout() { return rootView.findViewById(R.id.memberLayout); }
    /**
     * Another name for toolbar.
     */
    public final ToolbarBinder getHeader() { return toolbar; }
}
