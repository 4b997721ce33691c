/*
 * Holds typed references to the bet-one keypad's views: digit keys, editing keys, the add, save
 * and next actions with their containers, the roll layout and the collapse icon. It has no inflate
 * or bind, so it is built only through its constructor with every view passed in. getRoot gives
 * the outer LinearLayout, while keyboardLinearLayout is the inner layout whose visibility
 * KeyboardObserver sets.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the bet-one keypad (layout_bet_one_keyboard), included in the bet-one screen; its
 * root is also the keypad's outer layout.
 */
public final class LayoutBetOneKeyboardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * KeyboardObserver sets this to VISIBLE or GONE; hiding it leaves the root itself in place.
     */
    @NonNull
    public final LinearLayout keyboardLinearLayout;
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
    public final ImageView keypadAdd;
    @NonNull
    public final LinearLayout keypadAddLinearLayout;
    @NonNull
    public final MaterialTextView keypadBack;
    @NonNull
    public final MaterialTextView keypadClear;
    @NonNull
    public final ImageView keypadCollapseKeyboardImageView;
    @NonNull
    public final ImageView keypadDelete;
    @NonNull
    public final ImageView keypadNext;
    @NonNull
    public final MaterialTextView keypadPlus;
    @NonNull
    public final LinearLayout keypadRollLayout;
    @NonNull
    public final MaterialTextView keypadSave;
    @NonNull
    public final LinearLayout keypadSaveLinearLayout;

    /**
     * Every argument is required and stored unchanged. A new view means a new parameter at the
     * matching position for every caller.
     */
    public LayoutBetOneKeyboardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout keyboardLinearLayout, @NonNull MaterialTextView keypad0, @NonNull MaterialTextView keypad1, @NonNull MaterialTextView keypad2, @NonNull MaterialTextView keypad3, @NonNull MaterialTextView keypad4, @NonNull MaterialTextView keypad5, @NonNull MaterialTextView keypad6, @NonNull MaterialTextView keypad7, @NonNull MaterialTextView keypad8, @NonNull MaterialTextView keypad9, @NonNull ImageView keypadAdd, @NonNull LinearLayout keypadAddLinearLayout, @NonNull MaterialTextView keypadBack, @NonNull MaterialTextView keypadClear, @NonNull ImageView keypadCollapseKeyboardImageView, @NonNull ImageView keypadDelete, @NonNull ImageView keypadNext, @NonNull MaterialTextView keypadPlus, @NonNull LinearLayout keypadRollLayout, @NonNull MaterialTextView keypadSave, @NonNull LinearLayout keypadSaveLinearLayout) {
        this.rootView = rootView;
        this.keyboardLinearLayout = keyboardLinearLayout;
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
        this.keypadAdd = keypadAdd;
        this.keypadAddLinearLayout = keypadAddLinearLayout;
        this.keypadBack = keypadBack;
        this.keypadClear = keypadClear;
        this.keypadCollapseKeyboardImageView = keypadCollapseKeyboardImageView;
        this.keypadDelete = keypadDelete;
        this.keypadNext = keypadNext;
        this.keypadPlus = keypadPlus;
        this.keypadRollLayout = keypadRollLayout;
        this.keypadSave = keypadSave;
        this.keypadSaveLinearLayout = keypadSaveLinearLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is the outer root, not keyboardLinearLayout, so adding the root to a parent adds
        // the whole keypad.
        return rootView;
    }
}
