/*
 * Builds the join-now page binding from fragment_register, whose root is a ScrollView. inflate
 * creates the tree and attaches it only when asked. It then looks up twelve required children one
 * at a time, throwing through missing at the first one absent. Only when all twelve are found does
 * it construct the binding. The public constructor can also be called directly with views a caller
 * already holds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.star4d.R;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the join-now page (fragment_register): the player's details, the terms, the
 * register button and the verification part.
 */
public final class FragmentRegisterBinding implements ViewBinding {
    /**
     * The root is a ScrollView, so inflate's cast fails with ClassCastException if the layout's
     * root changes type.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final EditText fullNameEditText;

    @NonNull
    public final EditText emailEditText;

    @NonNull
    public final EditText passwordEditText;

    @NonNull
    public final EditText birthdayEditText;

    /**
     * The country code is shown in a plain TextView, unlike the phone number beside it, which is
     * an EditText.
     */
    @NonNull
    public final TextView mobileCodeTextView;

    @NonNull
    public final EditText phoneEditText;

    @NonNull
    public final EditText referralCodeEditText;

    @NonNull
    public final EditText promoCodeEditText;

    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final MaterialButton registerButton;

    @NonNull
    public final TextView pendingMessageTextView;

    @NonNull
    public final MaterialButton verifyButton;

    /**
     * Thirteen arguments, stored by position; several share EditText, so swapping two compiles and
     * binds the wrong field.
     */
    public FragmentRegisterBinding(@NonNull ScrollView rootView, @NonNull EditText fullNameEditText, @NonNull EditText emailEditText, @NonNull EditText passwordEditText, @NonNull EditText birthdayEditText, @NonNull TextView mobileCodeTextView, @NonNull EditText phoneEditText, @NonNull EditText referralCodeEditText, @NonNull EditText promoCodeEditText, @NonNull CheckBox termsCheckBox, @NonNull MaterialButton registerButton, @NonNull TextView pendingMessageTextView, @NonNull MaterialButton verifyButton) {
        this.rootView = rootView;
        this.fullNameEditText = fullNameEditText;
        this.emailEditText = emailEditText;
        this.passwordEditText = passwordEditText;
        this.birthdayEditText = birthdayEditText;
        this.mobileCodeTextView = mobileCodeTextView;
        this.phoneEditText = phoneEditText;
        this.referralCodeEditText = referralCodeEditText;
        this.promoCodeEditText = promoCodeEditText;
        this.termsCheckBox = termsCheckBox;
        this.registerButton = registerButton;
        this.pendingMessageTextView = pendingMessageTextView;
        this.verifyButton = verifyButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the exception instead of throwing it, so each call site reads throw missing(root,
     * id) and the compiler sees that path end. getResourceName gives the package:type/name form of
     * the id.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is deferred to the next step, so the returned view is the layout's own ScrollView
        // root.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        int id;
        // The lookups run in this fixed order and each one checks before the next starts.
        id = R.id.fullNameEditText;
        EditText fullNameEditText = ViewBindings.findChildViewById(root, id);
        // For example, if emailEditText is absent, fullNameEditText has already been found, the
        // exception names emailEditText, and the ten lookups after it never run.
        if (fullNameEditText == null) {
            throw missing(root, id);
        }
        id = R.id.emailEditText;
        EditText emailEditText = ViewBindings.findChildViewById(root, id);
        if (emailEditText == null) {
            throw missing(root, id);
        }
        id = R.id.passwordEditText;
        EditText passwordEditText = ViewBindings.findChildViewById(root, id);
        if (passwordEditText == null) {
            throw missing(root, id);
        }
        id = R.id.birthdayEditText;
        EditText birthdayEditText = ViewBindings.findChildViewById(root, id);
        if (birthdayEditText == null) {
            throw missing(root, id);
        }
        id = R.id.mobileCodeTextView;
        TextView mobileCodeTextView = ViewBindings.findChildViewById(root, id);
        if (mobileCodeTextView == null) {
            throw missing(root, id);
        }
        id = R.id.phoneEditText;
        EditText phoneEditText = ViewBindings.findChildViewById(root, id);
        if (phoneEditText == null) {
            throw missing(root, id);
        }
        id = R.id.referralCodeEditText;
        EditText referralCodeEditText = ViewBindings.findChildViewById(root, id);
        if (referralCodeEditText == null) {
            throw missing(root, id);
        }
        id = R.id.promoCodeEditText;
        EditText promoCodeEditText = ViewBindings.findChildViewById(root, id);
        if (promoCodeEditText == null) {
            throw missing(root, id);
        }
        id = R.id.termsCheckBox;
        // findChildViewById is generic, so the assignment chooses the type; a view of another
        // class under this id throws ClassCastException here rather than a missing-view error.
        CheckBox termsCheckBox = ViewBindings.findChildViewById(root, id);
        if (termsCheckBox == null) {
            throw missing(root, id);
        }
        id = R.id.registerButton;
        MaterialButton registerButton = ViewBindings.findChildViewById(root, id);
        if (registerButton == null) {
            throw missing(root, id);
        }
        id = R.id.pendingMessageTextView;
        TextView pendingMessageTextView = ViewBindings.findChildViewById(root, id);
        if (pendingMessageTextView == null) {
            throw missing(root, id);
        }
        id = R.id.verifyButton;
        MaterialButton verifyButton = ViewBindings.findChildViewById(root, id);
        if (verifyButton == null) {
            throw missing(root, id);
        }
        // This is reached only after all twelve lookups return non-null; the root cast is the last
        // point that can fail.
        return new FragmentRegisterBinding((ScrollView) root, fullNameEditText, emailEditText, passwordEditText, birthdayEditText, mobileCodeTextView, phoneEditText, referralCodeEditText, promoCodeEditText, termsCheckBox, registerButton, pendingMessageTextView, verifyButton);
    }
}
