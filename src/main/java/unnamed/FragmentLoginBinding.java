/*
 * Builds the log-in page binding from fragment_login. inflate creates the view tree and attaches
 * it only when asked. It then looks up each required child by id in a fixed order, finding the
 * four social sign-in views inside the social layout rather than the page root. The found views
 * are packed first into a nested LayoutSocialLoginBinding and then into this binding. Any missing
 * view aborts with a NullPointerException that names an id, and getSocialLogin returns the nested
 * binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.star4d.R;
import com.google.android.material.button.MaterialButton;

/**
 * The views of the log-in page (fragment_login): mobile and password, the log-in button, the
 * forgotten-password link and the social sign-in part.
 */
public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText mobileEditText;

    @NonNull
    public final EditText passwordEditText;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final TextView forgetPasswordTextView;

    /**
     * The nested binding is built in inflate from the social container and its four children; it
     * is not a plain view.
     */
    @NonNull
    public final LayoutSocialLoginBinding socialLoginLayout;

    public FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText mobileEditText, @NonNull EditText passwordEditText, @NonNull MaterialButton loginButton, @NonNull TextView forgetPasswordTextView, @NonNull LayoutSocialLoginBinding socialLoginLayout) {
        this.rootView = rootView;
        this.mobileEditText = mobileEditText;
        this.passwordEditText = passwordEditText;
        this.loginButton = loginButton;
        this.forgetPasswordTextView = forgetPasswordTextView;
        this.socialLoginLayout = socialLoginLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters resolve against it; attaching
        // waits until the view is fully inflated.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // id is reassigned before each lookup so that, when a lookup returns null and control
        // falls through to the throw at the end, id still holds the id that was tried last.
        int id = R.id.mobileEditText;
        EditText mobileEditText = ViewBindings.findChildViewById(root, id);
        if (mobileEditText != null) {
            id = R.id.passwordEditText;
            EditText passwordEditText = ViewBindings.findChildViewById(root, id);
            if (passwordEditText != null) {
                id = R.id.loginButton;
                MaterialButton loginButton = ViewBindings.findChildViewById(root, id);
                if (loginButton != null) {
                    id = R.id.forgetPasswordTextView;
                    TextView forgetPasswordTextView = ViewBindings.findChildViewById(root, id);
                    if (forgetPasswordTextView != null) {
                        id = R.id.socialLoginLayout;
                        View social = ViewBindings.findChildViewById(root, id);
                        if (social != null) {
                            // These four lookups search inside social, not root. All four are
                            // fetched before any is checked, so id ends at facebookLoginButton.
                            // Whenever any of the four is missing, even googleCard alone, the
                            // message therefore names facebookLoginButton.
                            id = R.id.googleCard;
                            View googleCard = ViewBindings.findChildViewById(social, id);
                            id = R.id.googleLoginButton;
                            View googleLoginButton = ViewBindings.findChildViewById(social, id);
                            id = R.id.facebookCard;
                            View facebookCard = ViewBindings.findChildViewById(social, id);
                            id = R.id.facebookLoginButton;
                            View facebookLoginButton = ViewBindings.findChildViewById(social, id);
                            if (googleCard != null && googleLoginButton != null && facebookCard != null && facebookLoginButton != null) {
                                // The social container is cast to LinearLayout; if that layout's
                                // root becomes another type, this line throws ClassCastException
                                // even though every id was found.
                                LayoutSocialLoginBinding socialLoginLayout = new LayoutSocialLoginBinding((LinearLayout) social, googleCard, googleLoginButton, facebookCard, facebookLoginButton);
                                return new FragmentLoginBinding((LinearLayout) root, mobileEditText, passwordEditText, loginButton, forgetPasswordTextView, socialLoginLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int id into its
        // package:type/name form, so the message shows a readable id rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the same object as the public socialLoginLayout field.
     */
    @NonNull
    public LayoutSocialLoginBinding getSocialLogin() { return socialLoginLayout; }
}
