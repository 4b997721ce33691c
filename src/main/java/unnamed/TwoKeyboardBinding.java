/*
 * Holds final references to every view of the two-row bet keypad, set once by the constructor.
 * getRoot returns the LinearLayout that contains them, so attaching it adds the whole keypad.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the two-row bet keypad (layout_custom_bet_two_keyboard).
 */
public final class TwoKeyboardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialTextView keypad0;
    @NonNull
    public final MaterialTextView keypad1;
    @NonNull
    public final MaterialTextView keypad2;
    @NonNull
    public final MaterialTextView keypad3;
    @NonNull
    public final MaterialTextView keypad4;
    @NonNull
    public final MaterialTextView keypad5;
    @NonNull
    public final MaterialTextView keypad6;
    @NonNull
    public final MaterialTextView keypad7;
    @NonNull
    public final MaterialTextView keypad8;
    @NonNull
    public final MaterialTextView keypad9;
    @NonNull
    public final MaterialTextView keypadAsterisk;
    /**
     * Collapse, delete and plus are ImageView fields and the other keys are MaterialTextView, so
     * code that sets key text or text colour only fits the latter.
     */
    @NonNull
    public final ImageView keypadCollapseKeyboardImageView;
    /**
     * The only letter key in this keypad; the letter-key keypad binding adds G, L, N and Y as
     * well.
     */
    @NonNull
    public final MaterialTextView keypadD;
    @NonNull
    public final ImageView keypadDelete;
    @NonNull
    public final MaterialTextView keypadHash;
    /**
     * Next is here, but unlike the letter-key keypad there is no paste key.
     */
    @NonNull
    public final MaterialTextView keypadNext;
    @NonNull
    public final ImageView keypadPlus;

    /**
     * The arguments go by position, and many of them share a type, so swapping two keys at the
     * call site would compile and wire the wrong views. Every argument must be non-null.
     */
    public TwoKeyboardBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView keypad0, @NonNull MaterialTextView keypad1, @NonNull MaterialTextView keypad2, @NonNull MaterialTextView keypad3, @NonNull MaterialTextView keypad4, @NonNull MaterialTextView keypad5, @NonNull MaterialTextView keypad6, @NonNull MaterialTextView keypad7, @NonNull MaterialTextView keypad8, @NonNull MaterialTextView keypad9, @NonNull MaterialTextView keypadAsterisk, @NonNull ImageView keypadCollapseKeyboardImageView, @NonNull MaterialTextView keypadD, @NonNull ImageView keypadDelete, @NonNull MaterialTextView keypadHash, @NonNull MaterialTextView keypadNext, @NonNull ImageView keypadPlus) {
        this.rootView = rootView;
        this.keypad0 = keypad0;
        this.keypad1 = keypad1;
        this.keypad2 = keypad2;
        this.keypad3 = keypad3;
        this.keypad4 = keypad4;
        this.keypad5 = keypad5;
        this.keypad6 = keypad6;
        this.keypad7 = keypad7;
        this.keypad8 = keypad8;
        this.keypad9 = keypad9;
        this.keypadAsterisk = keypadAsterisk;
        this.keypadCollapseKeyboardImageView = keypadCollapseKeyboardImageView;
        this.keypadD = keypadD;
        this.keypadDelete = keypadDelete;
        this.keypadHash = keypadHash;
        this.keypadNext = keypadNext;
        this.keypadPlus = keypadPlus;
    }

    /**
     * Returns the root layout, which is the view a caller adds to show the keypad.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
