/*
 * Inflates the splash layout and binds two required text views, the version line and the app name,
 * under a RelativeLayout root. Instead of nesting its checks, inflate tests each lookup in turn
 * and throws early, putting the constant id straight into the message, so the error still names
 * the exact missing view. versionTextView is checked before appNameTextView, so if both are
 * missing only the version view is reported.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.star4d.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the splash screens (activity_splash_screen): the version line under the logo.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView versionTextView;

    /** The app's name, as the player may have renamed it. */
    @NonNull
    public final MaterialTextView appNameTextView;

    public ActivitySplashScreenBinding(@NonNull RelativeLayout rootView, @NonNull MaterialTextView versionTextView, @NonNull MaterialTextView appNameTextView) {
        this.rootView = rootView;
        this.versionTextView = versionTextView;
        this.appNameTextView = appNameTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_splash_screen, null, false);
        MaterialTextView versionTextView = ViewBindings.findChildViewById(root, R.id.versionTextView);
        if (versionTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.versionTextView)));
        }
        MaterialTextView appNameTextView = ViewBindings.findChildViewById(root, R.id.appNameTextView);
        if (appNameTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.appNameTextView)));
        }
        // The root is cast to RelativeLayout, so the layout's root element must be one; getRoot
        // returns it typed as a plain View.
        return new ActivitySplashScreenBinding((RelativeLayout) root, versionTextView, appNameTextView);
    }
}
