/*
 * Holds the nine views of one page of the bet-three guide. bind looks up the ids one after
 * another, each lookup nested inside the last, and keeps the id being tried in id. The first view
 * not found falls through to a single throw that names it, and only when all nine are found does
 * it cast the root and build the binding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evneren.star4d.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of a page of the bet-three guide (fragment_how_to_bet_three): the title, the figure and one section a step.
 */
public final class HowToBetThreeBinding implements ViewBinding {
    /**
     * The layout's root, which getRoot returns.
     */
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final SimpleDraweeView figureImageView;
    @NonNull
    public final LinearLayout stepFiveLinearLayout;
    @NonNull
    public final LinearLayout stepFourLinearLayout;
    @NonNull
    public final LinearLayout stepOneLinearLayout;
    @NonNull
    public final LinearLayout stepSixLinearLayout;
    @NonNull
    public final LinearLayout stepThreeLinearLayout;
    @NonNull
    public final LinearLayout stepTwoLinearLayout;
    @NonNull
    public final MaterialTextView titleTextView;

    /**
     * Arguments follow the field order, where the steps are sorted by name (Five, Four, One, Six,
     * Three, Two) rather than by step. Callers pass them by position, so swapping two would mix up
     * sections without any error.
     */
    public HowToBetThreeBinding(@NonNull NestedScrollView rootView, @NonNull SimpleDraweeView figureImageView, @NonNull LinearLayout stepFiveLinearLayout, @NonNull LinearLayout stepFourLinearLayout, @NonNull LinearLayout stepOneLinearLayout, @NonNull LinearLayout stepSixLinearLayout, @NonNull LinearLayout stepThreeLinearLayout, @NonNull LinearLayout stepTwoLinearLayout, @NonNull MaterialTextView titleTextView) {
        this.rootView = rootView;
        this.figureImageView = figureImageView;
        this.stepFiveLinearLayout = stepFiveLinearLayout;
        this.stepFourLinearLayout = stepFourLinearLayout;
        this.stepOneLinearLayout = stepOneLinearLayout;
        this.stepSixLinearLayout = stepSixLinearLayout;
        this.stepThreeLinearLayout = stepThreeLinearLayout;
        this.stepTwoLinearLayout = stepTwoLinearLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Finds every view of the layout below rootView; a missing one fails with its name. */
    @NonNull
    public static HowToBetThreeBinding bind(@NonNull View rootView) {
        // id always holds the id of the view being looked up, so the throw at the end can name
        // whichever one was missing.
        int id = R.id.figureImageView;
        // findChildViewById searches only below rootView and returns null when no view has the id.
        SimpleDraweeView figureImageView = ViewBindings.findChildViewById(rootView, id);
        if (figureImageView != null) {
            id = R.id.stepFiveLinearLayout;
            LinearLayout stepFiveLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (stepFiveLinearLayout != null) {
                id = R.id.stepFourLinearLayout;
                LinearLayout stepFourLinearLayout = ViewBindings.findChildViewById(rootView, id);
                if (stepFourLinearLayout != null) {
                    id = R.id.stepOneLinearLayout;
                    LinearLayout stepOneLinearLayout = ViewBindings.findChildViewById(rootView, id);
                    if (stepOneLinearLayout != null) {
                        id = R.id.stepSixLinearLayout;
                        LinearLayout stepSixLinearLayout = ViewBindings.findChildViewById(rootView, id);
                        if (stepSixLinearLayout != null) {
                            id = R.id.stepThreeLinearLayout;
                            LinearLayout stepThreeLinearLayout = ViewBindings.findChildViewById(rootView, id);
                            if (stepThreeLinearLayout != null) {
                                // The lookup uses the id stepTwoLinearlayout, with a lowercase l,
                                // while the field is named stepTwoLinearLayout.
                                id = R.id.stepTwoLinearlayout;
                                LinearLayout stepTwoLinearLayout = ViewBindings.findChildViewById(rootView, id);
                                if (stepTwoLinearLayout != null) {
                                    id = R.id.titleTextView;
                                    MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                                    if (titleTextView != null) {
                                        // The cast requires the layout's root to be a
                                        // NestedScrollView; any other root throws
                                        // ClassCastException.
                                        return new HowToBetThreeBinding((NestedScrollView) rootView, figureImageView, stepFiveLinearLayout, stepFourLinearLayout, stepOneLinearLayout, stepSixLinearLayout, stepThreeLinearLayout, stepTwoLinearLayout, titleTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing titleTextView gives
        // "Missing required view with ID: " followed by that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
