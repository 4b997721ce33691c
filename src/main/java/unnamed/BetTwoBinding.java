/*
 * Gives the bet-two screen its views as typed fields, found once by id, so the screen does not
 * have to look them up again. Both inflate overloads end in bind. The two-argument form inflates
 * with no parent, and the three-argument form adds the root to the parent itself only when asked.
 * bind looks the ids up in a fixed order. Each lookup is nested in the one before, so the first
 * missing view stops the search and is named in the exception. The toolbar is an included layout,
 * bound through BetTwoToolbarBinding.bind before the search goes on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.evneren.star4d.common.view.CustomBetTwoKeyboard;
import com.evneren.star4d.common.view.CustomProviderKeyboard;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the bet-two screen (activity_bet_two): the rows, the ABS switch, check order, clear, buy and the two keypads.
 */
public final class BetTwoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final BetTwoToolbarBinding toolbarLayout;
    @NonNull
    public final LinearLayout betTwoItemLinearLayout;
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
    public final CustomBetTwoKeyboard betTwoKeyboard;
    @NonNull
    public final CustomProviderKeyboard providerKeyboard;

    /**
     * Only stores what bind found; its parameters come in the same order in which bind looks the
     * views up.
     */
    public BetTwoBinding(@NonNull LinearLayout rootView, @NonNull BetTwoToolbarBinding toolbarLayout, @NonNull LinearLayout betTwoItemLinearLayout, @NonNull LinearLayout absCardView, @NonNull SwitchMaterial absSwitchButton, @NonNull ImageView checkOrderImageView, @NonNull MaterialTextView checkOrderTextView, @NonNull MaterialButton clearButton, @NonNull MaterialButton buyButton, @NonNull CustomBetTwoKeyboard betTwoKeyboard, @NonNull CustomProviderKeyboard providerKeyboard) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.betTwoItemLinearLayout = betTwoItemLinearLayout;
        this.absCardView = absCardView;
        this.absSwitchButton = absSwitchButton;
        this.checkOrderImageView = checkOrderImageView;
        this.checkOrderTextView = checkOrderTextView;
        this.clearButton = clearButton;
        this.buyButton = buyButton;
        this.betTwoKeyboard = betTwoKeyboard;
        this.providerKeyboard = providerKeyboard;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The inflated activity_bet_two root, as a LinearLayout.
        return rootView;
    }

    @NonNull
    public static BetTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater does not turn the root's own layout attributes into
        // LayoutParams, and the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BetTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that the root's LayoutParams are built for it, but false stops
        // the inflater from attaching. Attaching happens only on the next line, when it is asked
        // for.
        View root = inflater.inflate(R.layout.activity_bet_two, parent, false);
        if (attachToParent) {
            // A precondition of this path: parent must not be null when attachToParent is true, or
            // this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds every view of the layout below rootView; a missing one fails with its name. */
    @NonNull
    public static BetTwoBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup. When a lookup fails, it still holds that view's
        // id, and the throw at the end names exactly the view that was missing.
        int id = R.id.toolbarLayout;
        View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarLayoutView != null) {
            // The toolbar's own bind throws on its own missing views, so a broken toolbar fails
            // here, before the rest of the screen is searched.
            BetTwoToolbarBinding toolbarLayout = BetTwoToolbarBinding.bind(toolbarLayoutView);
            id = R.id.betTwoItemLinearLayout;
            LinearLayout betTwoItemLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (betTwoItemLinearLayout != null) {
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
                                        id = R.id.betTwoKeyboard;
                                        CustomBetTwoKeyboard betTwoKeyboard = ViewBindings.findChildViewById(rootView, id);
                                        if (betTwoKeyboard != null) {
                                            id = R.id.providerKeyboard;
                                            CustomProviderKeyboard providerKeyboard = ViewBindings.findChildViewById(rootView, id);
                                            if (providerKeyboard != null) {
                                                // Reached only when all eleven lookups succeed. The
                                                // root is cast to LinearLayout, so a root of another
                                                // type throws ClassCastException here.
                                                return new BetTwoBinding((LinearLayout) rootView, toolbarLayout, betTwoItemLinearLayout, absCardView, absSwitchButton, checkOrderImageView, checkOrderTextView, clearButton, buyButton, betTwoKeyboard, providerKeyboard);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the held id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    /** The row holding the clear and buy buttons. */
    public final View getActionLayout() { return (View) buyButton.getParent(); }
}
