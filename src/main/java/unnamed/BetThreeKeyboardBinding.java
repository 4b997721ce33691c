/*
 * View binding for the three-digit bet keyboard, whose root is a CustomBetThreeKeyboard. The
 * constructor receives the root plus 22 child views but stores only five of them, the backspace
 * image, numpadStr, valueView, reverseTextView and smallTextView; the rest are accepted and
 * dropped. getRoot hands back the keyboard itself.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evneren.star4d.common.view.CustomBetThreeKeyboard;
import com.google.android.material.textview.MaterialTextView;

public final class BetThreeKeyboardBinding implements ViewBinding {
    @NonNull
    public final CustomBetThreeKeyboard root;

    @NonNull
    public final ImageView numpadBackspace;

    @NonNull
    public final MaterialTextView numpadStr;

    @NonNull
    public final MaterialTextView valueView;

    @NonNull
    public final MaterialTextView reverseTextView;

    @NonNull
    public final MaterialTextView smallTextView;

    /**
     * Arguments are matched by position, and most share the type MaterialTextView, so a caller
     * that swaps two of them still compiles but stores the wrong view; the order must match the
     * caller's.
     */
    public BetThreeKeyboardBinding(@NonNull CustomBetThreeKeyboard rootView, @NonNull MaterialTextView backspaceView, @NonNull MaterialTextView backspaceView01, @NonNull MaterialTextView clearAllTextView, @NonNull MaterialTextView confirmView, @NonNull MaterialTextView enterTextView, @NonNull MaterialTextView footerView, @NonNull MaterialTextView iVeReadTheTermsAndConditionsCheckForingWhenIChangedPoTextView, @NonNull MaterialTextView footerViewChecked, @NonNull MaterialTextView subtitleView, @NonNull MaterialTextView numpad0TextView, @NonNull MaterialTextView numpad1TextView, @NonNull ImageView numpadBackspace, @NonNull MaterialTextView numpadDismissTextView, @NonNull ImageView numpadImageView, @NonNull MaterialTextView numpadStr, @NonNull MaterialTextView title, @NonNull MaterialTextView valueView, @NonNull MaterialTextView reverseTextView, @NonNull MaterialTextView allTextView, @NonNull MaterialTextView bigView, @NonNull ImageView swipeImageView, @NonNull MaterialTextView smallTextView) {
        this.root = rootView;
        this.numpadBackspace = numpadBackspace;
        this.numpadStr = numpadStr;
        this.valueView = valueView;
        this.reverseTextView = reverseTextView;
        this.smallTextView = smallTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The keyboard view is returned as is, so the binding's root and the custom keyboard are
        // the same object.
        return root;
    }

}
