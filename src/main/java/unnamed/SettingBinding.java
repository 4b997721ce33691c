/*
 * Holds the settings layout's views. inflate builds the layout without attaching it, adds it to a
 * parent if asked, and passes the root to bind. bind looks up nineteen children by id in a fixed
 * order, throws on the first one absent, and only then calls the constructor, which just stores
 * them. getRoot returns the outer LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The views of the settings hub (activity_setting): one row per setting.
 */
public final class SettingBinding implements ViewBinding {
    /**
     * The layout's outer view; bind casts the view it receives to LinearLayout, so a root of any
     * other type throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * The first child bind looks up, so when several ids are absent and this is one of them, the
     * exception names this one.
     */
    @NonNull
    public final LinearLayout howToEarnLinearLayout;
    @NonNull
    public final LinearLayout changePasswordLinearLayout;
    /**
     * The currency row, which is a separate view from currencyImageView.
     */
    @NonNull
    public final LinearLayout currencyLayout;
    @NonNull
    public final LinearLayout changeLanguageLinearLayout;
    @NonNull
    public final LinearLayout privacyPolicyLinearLayout;
    @NonNull
    public final LinearLayout termConditionLinearLayout;
    @NonNull
    public final LinearLayout aboutUsLinearLayout;
    @NonNull
    public final LinearLayout contactUsLinearLayout;
    /**
     * Looked up after contactUsLinearLayout and before versionUpdateLinearLayout, since bind's
     * order follows the field order.
     */
    @NonNull
    public final LinearLayout clearCacheLinearLayout;
    /**
     * The row itself; its text lives in the separate versionUpdateTextView.
     */
    @NonNull
    public final LinearLayout versionUpdateLinearLayout;
    @NonNull
    public final LinearLayout changeAppIconLayout;
    @NonNull
    public final LinearLayout changeDisplayLayout;
    /**
     * There are two notification rows, this one and troubleshootNotificationLinearLayout, and each
     * has its own id.
     */
    @NonNull
    public final LinearLayout notificationLinearLayout;
    @NonNull
    public final LinearLayout troubleshootNotificationLinearLayout;
    @NonNull
    public final LinearLayout blogLinearLayout;
    /**
     * The last LinearLayout that bind checks.
     */
    @NonNull
    public final LinearLayout logoutLinearLayout;
    /**
     * The only plain TextView held. bind's generic lookup casts to the declared type, so a view of
     * another kind under this id throws ClassCastException.
     */
    @NonNull
    public final TextView versionUpdateTextView;
    /**
     * A Fresco SimpleDraweeView, a subclass of ImageView that loads its image by URI.
     */
    @NonNull
    public final SimpleDraweeView currencyImageView;
    /**
     * A Material switch whose checked state is read and set through the usual CompoundButton
     * calls.
     */
    @NonNull
    public final SwitchMaterial pushNotificationSwitchButton;

    /**
     * Stores the twenty arguments in field order with no checks; bind supplies views it has
     * already verified.
     */
    public SettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout howToEarnLinearLayout, @NonNull LinearLayout changePasswordLinearLayout, @NonNull LinearLayout currencyLayout, @NonNull LinearLayout changeLanguageLinearLayout, @NonNull LinearLayout privacyPolicyLinearLayout, @NonNull LinearLayout termConditionLinearLayout, @NonNull LinearLayout aboutUsLinearLayout, @NonNull LinearLayout contactUsLinearLayout, @NonNull LinearLayout clearCacheLinearLayout, @NonNull LinearLayout versionUpdateLinearLayout, @NonNull LinearLayout changeAppIconLayout, @NonNull LinearLayout changeDisplayLayout, @NonNull LinearLayout notificationLinearLayout, @NonNull LinearLayout troubleshootNotificationLinearLayout, @NonNull LinearLayout blogLinearLayout, @NonNull LinearLayout logoutLinearLayout, @NonNull TextView versionUpdateTextView, @NonNull SimpleDraweeView currencyImageView, @NonNull SwitchMaterial pushNotificationSwitchButton) {
        this.rootView = rootView;
        this.howToEarnLinearLayout = howToEarnLinearLayout;
        this.changePasswordLinearLayout = changePasswordLinearLayout;
        this.currencyLayout = currencyLayout;
        this.changeLanguageLinearLayout = changeLanguageLinearLayout;
        this.privacyPolicyLinearLayout = privacyPolicyLinearLayout;
        this.termConditionLinearLayout = termConditionLinearLayout;
        this.aboutUsLinearLayout = aboutUsLinearLayout;
        this.contactUsLinearLayout = contactUsLinearLayout;
        this.clearCacheLinearLayout = clearCacheLinearLayout;
        this.versionUpdateLinearLayout = versionUpdateLinearLayout;
        this.changeAppIconLayout = changeAppIconLayout;
        this.changeDisplayLayout = changeDisplayLayout;
        this.notificationLinearLayout = notificationLinearLayout;
        this.troubleshootNotificationLinearLayout = troubleshootNotificationLinearLayout;
        this.blogLinearLayout = blogLinearLayout;
        this.logoutLinearLayout = logoutLinearLayout;
        this.versionUpdateTextView = versionUpdateTextView;
        this.currencyImageView = currencyImageView;
        this.pushNotificationSwitchButton = pushNotificationSwitchButton;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attachment, so the root's own layout_ attributes have no parent to
     * apply them.
     */
    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards makes inflate return
        // the layout's root rather than the parent, and bind needs that root.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // When this is true the parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Each view is looked up by id; a missing one throws, naming the id. */
    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // Starts at 0 and is set before every lookup, so the failing id is the one named in the
        // exception.
        int id = 0;
        id = R.id.howToEarnLinearLayout;
        // findChildViewById searches the root's descendants, and the result is cast to the
        // declared type.
        LinearLayout howToEarnLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (howToEarnLinearLayout == null) {
            // getResourceName gives the package-qualified name, of the form
            // package:id/howToEarnLinearLayout, so the message names the view.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Every block repeats the same lookup and throw, so once one throws, the later ids are
        // never checked.
        id = R.id.changePasswordLinearLayout;
        LinearLayout changePasswordLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (changePasswordLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.currencyLayout;
        LinearLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
        if (currencyLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.changeLanguageLinearLayout;
        LinearLayout changeLanguageLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (changeLanguageLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.privacyPolicyLinearLayout;
        LinearLayout privacyPolicyLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (privacyPolicyLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.termConditionLinearLayout;
        LinearLayout termConditionLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (termConditionLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.aboutUsLinearLayout;
        LinearLayout aboutUsLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (aboutUsLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.contactUsLinearLayout;
        LinearLayout contactUsLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (contactUsLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.clearCacheLinearLayout;
        LinearLayout clearCacheLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (clearCacheLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.versionUpdateLinearLayout;
        LinearLayout versionUpdateLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (versionUpdateLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.changeAppIconLayout;
        LinearLayout changeAppIconLayout = ViewBindings.findChildViewById(rootView, id);
        if (changeAppIconLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.changeDisplayLayout;
        LinearLayout changeDisplayLayout = ViewBindings.findChildViewById(rootView, id);
        if (changeDisplayLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.notificationLinearLayout;
        LinearLayout notificationLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (notificationLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.troubleshootNotificationLinearLayout;
        LinearLayout troubleshootNotificationLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (troubleshootNotificationLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.blogLinearLayout;
        LinearLayout blogLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (blogLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.logoutLinearLayout;
        LinearLayout logoutLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (logoutLinearLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // From here the lookups move from rows to the version text, the currency image and the
        // push switch, each cast to its own type.
        id = R.id.versionUpdateTextView;
        TextView versionUpdateTextView = ViewBindings.findChildViewById(rootView, id);
        if (versionUpdateTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.currencyImageView;
        SimpleDraweeView currencyImageView = ViewBindings.findChildViewById(rootView, id);
        if (currencyImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.pushNotificationSwitchButton;
        SwitchMaterial pushNotificationSwitchButton = ViewBindings.findChildViewById(rootView, id);
        if (pushNotificationSwitchButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Reached only when all nineteen lookups succeeded; the root is cast to LinearLayout here.
        return new SettingBinding((LinearLayout) rootView, howToEarnLinearLayout, changePasswordLinearLayout, currencyLayout, changeLanguageLinearLayout, privacyPolicyLinearLayout, termConditionLinearLayout, aboutUsLinearLayout, contactUsLinearLayout, clearCacheLinearLayout, versionUpdateLinearLayout, changeAppIconLayout, changeDisplayLayout, notificationLinearLayout, troubleshootNotificationLinearLayout, blogLinearLayout, logoutLinearLayout, versionUpdateTextView, currencyImageView, pushNotificationSwitchButton);
    }
}
