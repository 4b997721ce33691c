/*
 * Inflates the commission plan form and binds its eleven required views with a table-driven lookup
 * instead of nested ifs. IDS lists the ids, and the private constructor reads the found views back
 * by array index, so the two must stay in the same order. Index 0 is the toolbar, index 1 the plan
 * name, and so on up to index 10, the save button. inflate walks IDS once, stops at the first id
 * that is absent, and otherwise hands the filled array to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.star4d.R;
import com.evneren.star4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of the commission plan form (activity_add_commission_plan): the plan name, the levels,
 * the commission ratio slider with its split, the conditions and the buttons.
 */
public final class AddCommissionPlanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomSpinnerEditText planNameEditText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Slider commissionRatioSlider;
    @NonNull
    public final MaterialTextView mineCommissionTextView;
    @NonNull
    public final MaterialTextView friendCommissionTextView;
    @NonNull
    public final MaterialTextView activeMemberMinimumDepositTextView;
    @NonNull
    public final MaterialTextView activeMemberValidTurnoverTextView;
    @NonNull
    public final MaterialTextView totalCommissionActiveMembersTextView;
    @NonNull
    public final MaterialButton backButton;
    @NonNull
    public final MaterialButton saveButton;

    /**
     * Each cast matches the view type at the same position in IDS. views must have at least eleven
     * entries, or an ArrayIndexOutOfBoundsException is thrown.
     */
    private AddCommissionPlanBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.toolbar = (Toolbar) views[0];
        this.planNameEditText = (CustomSpinnerEditText) views[1];
        this.recyclerView = (RecyclerView) views[2];
        this.commissionRatioSlider = (Slider) views[3];
        this.mineCommissionTextView = (MaterialTextView) views[4];
        this.friendCommissionTextView = (MaterialTextView) views[5];
        this.activeMemberMinimumDepositTextView = (MaterialTextView) views[6];
        this.activeMemberValidTurnoverTextView = (MaterialTextView) views[7];
        this.totalCommissionActiveMembersTextView = (MaterialTextView) views[8];
        this.backButton = (MaterialButton) views[9];
        this.saveButton = (MaterialButton) views[10];
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * This order is the contract with the constructor's indices. Inserting an id anywhere but the
     * end shifts every later view into the wrong field. For example, a new id at index 3 would put
     * its view into the Slider cast, which throws a ClassCastException unless that view is a
     * Slider.
     */
    private static final int[] IDS = {
            R.id.toolbar,
            R.id.planNameEditText,
            R.id.recyclerView,
            R.id.commissionRatioSlider,
            R.id.mineCommissionTextView,
            R.id.friendCommissionTextView,
            R.id.activeMemberMinimumDepositTextView,
            R.id.activeMemberValidTurnoverTextView,
            R.id.totalCommissionActiveMembersTextView,
            R.id.backButton,
            R.id.saveButton
    };

    @NonNull
    public static AddCommissionPlanBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_add_commission_plan, null, false);
        // The array is sized from IDS, so adding an id grows it automatically, but the constructor
        // still needs a matching assignment.
        View[] views = new View[IDS.length];
        for (int i = 0; i < IDS.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, IDS[i]);
            if (views[i] == null) {
                // The message uses the id at the failing index, so it names exactly the view that
                // was missing; views found before it are dropped along with the array.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(IDS[i])));
            }
        }
        return new AddCommissionPlanBinding((LinearLayout) root, views);
    }
}
