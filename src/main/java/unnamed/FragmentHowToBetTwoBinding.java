/*
 * Binds the bet-two guide page: a title, a figure and nine step sections under a NestedScrollView
 * root. inflate creates the view detached, adds it to the parent only on request and passes it to
 * bind. bind checks the eleven views in layout order and throws for the first one it cannot find.
 * The fields are final and non-null, so a built binding always holds every view, and the fragment
 * reads them directly.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of a page of the bet-two guide (fragment_how_to_bet_two): the title, the figure and one section a step.
 */
public final class FragmentHowToBetTwoBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final MaterialTextView titleTextView;
    @NonNull
    public final ImageView figureImageView;
    @NonNull
    public final LinearLayout stepOneLinearLayout;
    /**
     * Spelled with a lower-case l, like its id R.id.stepTwoLinearlayout; the field, the id and the
     * lookup in bind have to change together.
     */
    @NonNull
    public final LinearLayout stepTwoLinearlayout;
    @NonNull
    public final LinearLayout stepThreeLinearLayout;
    @NonNull
    public final LinearLayout stepFourLinearLayout;
    @NonNull
    public final LinearLayout stepFiveLinearLayout;
    @NonNull
    public final LinearLayout stepSixLinearLayout;
    @NonNull
    public final LinearLayout stepSevenLinearLayout;
    @NonNull
    public final LinearLayout stepEightLinearLayout;
    @NonNull
    public final LinearLayout stepNineLinearLayout;

    /**
     * The arguments follow the field order, and bind passes them in the same order, so adding a
     * step needs a new field, a new parameter and a new lookup in matching places.
     */
    public FragmentHowToBetTwoBinding(@NonNull NestedScrollView rootView, @NonNull MaterialTextView titleTextView, @NonNull ImageView figureImageView, @NonNull LinearLayout stepOneLinearLayout, @NonNull LinearLayout stepTwoLinearlayout, @NonNull LinearLayout stepThreeLinearLayout, @NonNull LinearLayout stepFourLinearLayout, @NonNull LinearLayout stepFiveLinearLayout, @NonNull LinearLayout stepSixLinearLayout, @NonNull LinearLayout stepSevenLinearLayout, @NonNull LinearLayout stepEightLinearLayout, @NonNull LinearLayout stepNineLinearLayout) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.figureImageView = figureImageView;
        this.stepOneLinearLayout = stepOneLinearLayout;
        this.stepTwoLinearlayout = stepTwoLinearlayout;
        this.stepThreeLinearLayout = stepThreeLinearLayout;
        this.stepFourLinearLayout = stepFourLinearLayout;
        this.stepFiveLinearLayout = stepFiveLinearLayout;
        this.stepSixLinearLayout = stepSixLinearLayout;
        this.stepSevenLinearLayout = stepSevenLinearLayout;
        this.stepEightLinearLayout = stepEightLinearLayout;
        this.stepNineLinearLayout = stepNineLinearLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHowToBetTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view comes back detached and the layout's root layout parameters are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHowToBetTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached, with the parent only supplying layout parameters;
        // attaching happens next, so the returned binding's root is the new view itself.
        View root = inflater.inflate(R.layout.fragment_how_to_bet_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // This is the same bind a caller can use on an existing view, so both paths fail the same
        // way.
        return bind(root);
    }

    /** Finds every view of the layout below rootView; a missing one fails with its name. */
    @NonNull
    public static FragmentHowToBetTwoBinding bind(@NonNull View rootView) {
        // Each step records the id before searching, so the throw at the end names whichever view
        // was absent. If only stepFiveLinearLayout is missing, for example, the first six checks
        // pass and the message names it.
        int id = R.id.titleTextView;
        // findChildViewById returns null instead of throwing, which the nested null checks rely
        // on.
        MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView != null) {
            id = R.id.figureImageView;
            ImageView figureImageView = ViewBindings.findChildViewById(rootView, id);
            if (figureImageView != null) {
                // The steps are checked from one to nine, so every page needs all nine step views
                // in its layout.
                id = R.id.stepOneLinearLayout;
                LinearLayout stepOneLinearLayout = ViewBindings.findChildViewById(rootView, id);
                if (stepOneLinearLayout != null) {
                    id = R.id.stepTwoLinearlayout;
                    LinearLayout stepTwoLinearlayout = ViewBindings.findChildViewById(rootView, id);
                    if (stepTwoLinearlayout != null) {
                        id = R.id.stepThreeLinearLayout;
                        LinearLayout stepThreeLinearLayout = ViewBindings.findChildViewById(rootView, id);
                        if (stepThreeLinearLayout != null) {
                            id = R.id.stepFourLinearLayout;
                            LinearLayout stepFourLinearLayout = ViewBindings.findChildViewById(rootView, id);
                            if (stepFourLinearLayout != null) {
                                id = R.id.stepFiveLinearLayout;
                                LinearLayout stepFiveLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                if (stepFiveLinearLayout != null) {
                                    id = R.id.stepSixLinearLayout;
                                    LinearLayout stepSixLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (stepSixLinearLayout != null) {
                                        id = R.id.stepSevenLinearLayout;
                                        LinearLayout stepSevenLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (stepSevenLinearLayout != null) {
                                            id = R.id.stepEightLinearLayout;
                                            LinearLayout stepEightLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (stepEightLinearLayout != null) {
                                                id = R.id.stepNineLinearLayout;
                                                LinearLayout stepNineLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (stepNineLinearLayout != null) {
                                                    // The root is cast only after every lookup, so a
                                                    // root that is not a NestedScrollView fails with
                                                    // ClassCastException rather than with the
                                                    // missing-view message.
                                                    return new FragmentHowToBetTwoBinding((NestedScrollView) rootView, titleTextView, figureImageView, stepOneLinearLayout, stepTwoLinearlayout, stepThreeLinearLayout, stepFourLinearLayout, stepFiveLinearLayout, stepSixLinearLayout, stepSevenLinearLayout, stepEightLinearLayout, stepNineLinearLayout);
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
        }
        // The nested ifs fall through to here whenever a lookup returns null, and getResourceName
        // turns the numeric id into a name of the form package:id/name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
