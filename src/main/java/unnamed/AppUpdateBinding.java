/*
 * Holds the app update dialog's views, which are passed in already found, since the class has no
 * inflate or bind of its own. updateLayout and downloadLayout are separate containers, so the
 * prompt part and the download part can be shown or hidden independently.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the app update dialog (dialog_fragment_app_update): the prompt with its two
 * buttons, and the download part shown once the update is under way.
 */
public final class AppUpdateBinding implements ViewBinding {
    /**
     * Every field is public and final, so callers reach each view directly without a lookup.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton downloadButton;

    @NonNull
    public final ConstraintLayout downloadLayout;

    @NonNull
    public final LottieAnimationView downloadLottieView;

    @NonNull
    public final MaterialTextView downloadTextView;

    @NonNull
    public final MaterialTextView messageTextView;

    @NonNull
    public final MaterialTextView titleTextView;

    @NonNull
    public final LinearLayout updateLayout;

    public AppUpdateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancelButton, @NonNull MaterialButton downloadButton, @NonNull ConstraintLayout downloadLayout, @NonNull LottieAnimationView downloadLottieView, @NonNull MaterialTextView downloadTextView, @NonNull MaterialTextView messageTextView, @NonNull MaterialTextView titleTextView, @NonNull LinearLayout updateLayout) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.downloadButton = downloadButton;
        this.downloadLayout = downloadLayout;
        this.downloadLottieView = downloadLottieView;
        this.downloadTextView = downloadTextView;
        this.messageTextView = messageTextView;
        this.titleTextView = titleTextView;
        this.updateLayout = updateLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer LinearLayout given to the constructor, which the dialog uses as its
        // content.
        return rootView;
    }
}
