/*
 * Wraps the bet-three layout's views in one object, so a screen can reach the bet input, the ABS
 * row and switch, the check-order icon and label, the clear and buy buttons, the keypad and the
 * toolbar's own binding as typed fields. The inflate overloads load the layout and hand its root
 * to bind. bind looks each view up in a fixed order and either builds the object or throws. The
 * fields are final and set once by the constructor, so a binding always refers to the views of a
 * single inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.evneren.star4d.common.view.CustomBetThreeKeyboard;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the bet-three screen (activity_bet_three): the bet text, the ABS switch, check order, clear, buy and the keypad.
 */
public final class ActivityBetThreeBinding implements ViewBinding {
    /**
     * The layout's root; getRoot returns it, and bind requires the root it is given to be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Not a view but the binding of the toolbar's own layout, built by BetThreeToolbarBinding.bind
     * on the view found under toolbarLayout.
     */
    @NonNull
    public final BetThreeToolbarBinding toolbarLayout;
    @NonNull
    public final EditText betThreeInputEditText;
    @NonNull
    public final LinearLayout absCardView;
    @NonNull
    public final SwitchMaterial absSwitchButton;
    @NonNull
    public final ImageView checkOrderImageView;
    @NonNull
    public final MaterialTextView checkOrderTextView;
    @NonNull
    public final MaterialButton clearButton;
    @NonNull
    public final MaterialButton buyButton;
    @NonNull
    public final CustomBetThreeKeyboard betThreeKeyboard;

    /**
     * Stores the views as given without checks; bind confirms that each one exists before calling
     * here.
     */
    public ActivityBetThreeBinding(@NonNull LinearLayout rootView, @NonNull BetThreeToolbarBinding toolbarLayout, @NonNull EditText betThreeInputEditText, @NonNull LinearLayout absCardView, @NonNull SwitchMaterial absSwitchButton, @NonNull ImageView checkOrderImageView, @NonNull MaterialTextView checkOrderTextView, @NonNull MaterialButton clearButton, @NonNull MaterialButton buyButton, @NonNull CustomBetThreeKeyboard betThreeKeyboard) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.betThreeInputEditText = betThreeInputEditText;
        this.absCardView = absCardView;
        this.absSwitchButton = absSwitchButton;
        this.checkOrderImageView = checkOrderImageView;
        this.checkOrderTextView = checkOrderTextView;
        this.clearButton = clearButton;
        this.buyButton = buyButton;
        this.betThreeKeyboard = betThreeKeyboard;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's XML layout parameters are not turned into LayoutParams at
     * inflate time.
     */
    @NonNull
    public static ActivityBetThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBetThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because inflating with true would return the parent, while bind
        // needs the inflated root itself; a given parent still supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_bet_three, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout below rootView; a missing one fails with its name. */
    @NonNull
    public static ActivityBetThreeBinding bind(@NonNull View rootView) {
        // id always holds the id being sought, so a null lookup falls through to the throw with
        // that view's id; a found toolbar with a missing input leaves id at betThreeInputEditText.
        int id = R.id.toolbarLayout;
        View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarLayoutView != null) {
            // The nested binding is built from the found toolbar view before any other view here
            // is looked up.
            BetThreeToolbarBinding toolbarLayout = BetThreeToolbarBinding.bind(toolbarLayoutView);
            id = R.id.betThreeInputEditText;
            EditText betThreeInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (betThreeInputEditText != null) {
                id = R.id.absCardView;
                LinearLayout absCardView = ViewBindings.findChildViewById(rootView, id);
                if (absCardView != null) {
                    id = R.id.absSwitchButton;
                    SwitchMaterial absSwitchButton = ViewBindings.findChildViewById(rootView, id);
                    if (absSwitchButton != null) {
                        id = R.id.checkOrderImageView;
                        ImageView checkOrderImageView = ViewBindings.findChildViewById(rootView, id);
                        if (checkOrderImageView != null) {
                            id = R.id.checkOrderTextView;
                            MaterialTextView checkOrderTextView = ViewBindings.findChildViewById(rootView, id);
                            if (checkOrderTextView != null) {
                                id = R.id.clearButton;
                                MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
                                if (clearButton != null) {
                                    id = R.id.buyButton;
                                    MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
                                    if (buyButton != null) {
                                        id = R.id.betThreeKeyboard;
                                        CustomBetThreeKeyboard betThreeKeyboard = ViewBindings.findChildViewById(rootView, id);
                                        if (betThreeKeyboard != null) {
                                            // Reached only when all nine lookups succeed; the cast
                                            // still requires the root passed to bind to be a
                                            // LinearLayout, else a ClassCastException.
                                            return new ActivityBetThreeBinding((LinearLayout) rootView, toolbarLayout, betThreeInputEditText, absCardView, absSwitchButton, checkOrderImageView, checkOrderTextView, clearButton, buyButton, betThreeKeyboard);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full package:id/name form, so the message names the exact
        // resource that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    /**
     * Returns the absSwitchButton field itself, not another view.
     */
    public final SwitchMaterial getCheckBox() { return absSwitchButton; }
    /**
     * Returns the checkOrderImageView field itself, not another view.
     */
    public final ImageView getEmptyView() { return checkOrderImageView; }
}
