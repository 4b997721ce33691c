/*
 * Binds the package details layout through a table. IDS lists twenty child ids, and inflate looks
 * each up in that order into an array. The private constructor then casts slot i of that array to
 * the field that belongs to IDS[i]. The first missing id stops the loop with an exception, so a
 * binding only exists when all twenty views were found. The order of IDS and the order of the
 * constructor's slot reads must stay in step.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evneren.star4d.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * The views of one package's details (fragment_package_selection_details): its title, its
 * providers' icons and, per prize position, its values.
 */
public final class FragmentPackageSelectionDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * The container for the providers' icons; it is slot 0, and the only field here that is a
     * LinearLayout rather than a text view.
     */
    @NonNull
    public final LinearLayout providerImageParentLayout;
    @NonNull
    public final MaterialTextView titleTextView;
    @NonNull
    public final MaterialTextView firstBigTextView;
    @NonNull
    public final MaterialTextView firstSmallTextView;
    @NonNull
    public final MaterialTextView firstATextView;
    @NonNull
    public final MaterialTextView secondBigTextView;
    @NonNull
    public final MaterialTextView secondSmallTextView;
    @NonNull
    public final MaterialTextView thirdBigTextView;
    @NonNull
    public final MaterialTextView thirdSmallTextView;
    @NonNull
    public final MaterialTextView specialBigTextView;
    @NonNull
    public final MaterialTextView consolationBigTextView;
    @NonNull
    public final MaterialTextView rebateBigTextView;
    @NonNull
    public final MaterialTextView rebateSmallTextView;
    @NonNull
    public final MaterialTextView rebateATextView;
    @NonNull
    public final MaterialTextView downlineOneBigTextView;
    @NonNull
    public final MaterialTextView downlineOneSmallTextView;
    @NonNull
    public final MaterialTextView downlineOneATextView;
    @NonNull
    public final MaterialTextView downlineTwoBigTextView;
    @NonNull
    public final MaterialTextView downlineTwoSmallTextView;
    @NonNull
    public final MaterialTextView downlineTwoATextView;

    /**
     * Slot numbers are positions in IDS: views[0] is providerImageParentLayout and views[19] is
     * downlineTwoATextView. Inserting an id into the middle of IDS without renumbering here shifts
     * every later field onto the wrong view. Where the types differ, the cast throws
     * ClassCastException instead.
     */
    private FragmentPackageSelectionDetailsBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        // Slot 0 is cast to LinearLayout; every other slot is cast to MaterialTextView.
        this.providerImageParentLayout = (LinearLayout) views[0];
        this.titleTextView = (MaterialTextView) views[1];
        this.firstBigTextView = (MaterialTextView) views[2];
        this.firstSmallTextView = (MaterialTextView) views[3];
        this.firstATextView = (MaterialTextView) views[4];
        this.secondBigTextView = (MaterialTextView) views[5];
        this.secondSmallTextView = (MaterialTextView) views[6];
        this.thirdBigTextView = (MaterialTextView) views[7];
        this.thirdSmallTextView = (MaterialTextView) views[8];
        this.specialBigTextView = (MaterialTextView) views[9];
        this.consolationBigTextView = (MaterialTextView) views[10];
        this.rebateBigTextView = (MaterialTextView) views[11];
        this.rebateSmallTextView = (MaterialTextView) views[12];
        this.rebateATextView = (MaterialTextView) views[13];
        this.downlineOneBigTextView = (MaterialTextView) views[14];
        this.downlineOneSmallTextView = (MaterialTextView) views[15];
        this.downlineOneATextView = (MaterialTextView) views[16];
        this.downlineTwoBigTextView = (MaterialTextView) views[17];
        this.downlineTwoSmallTextView = (MaterialTextView) views[18];
        this.downlineTwoATextView = (MaterialTextView) views[19];
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookup order and constructor slot order in one place; the array's length also sizes the
     * views array in inflate, so adding an id here grows that array automatically.
     */
    private static final int[] IDS = {
            R.id.providerImageParentLayout,
            R.id.titleTextView,
            R.id.firstBigTextView,
            R.id.firstSmallTextView,
            R.id.firstATextView,
            R.id.secondBigTextView,
            R.id.secondSmallTextView,
            R.id.thirdBigTextView,
            R.id.thirdSmallTextView,
            R.id.specialBigTextView,
            R.id.consolationBigTextView,
            R.id.rebateBigTextView,
            R.id.rebateSmallTextView,
            R.id.rebateATextView,
            R.id.downlineOneBigTextView,
            R.id.downlineOneSmallTextView,
            R.id.downlineOneATextView,
            R.id.downlineTwoBigTextView,
            R.id.downlineTwoSmallTextView,
            R.id.downlineTwoATextView
    };

    @NonNull
    public static FragmentPackageSelectionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach=false the returned view is the layout's own root, which is cast to
        // LinearLayout at the end.
        View root = inflater.inflate(R.layout.fragment_package_selection_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The array is filled in IDS order, so index i always holds the view for IDS[i] when the
        // constructor reads it.
        View[] views = new View[IDS.length];
        for (int i = 0; i < IDS.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, IDS[i]);
            // The loop fails fast at the first null. For example, if firstATextView (index 4) is
            // absent, slots 0 to 3 were found, the message names firstATextView, and indices 5 to
            // 19 are never looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(IDS[i])));
            }
        }
        // A layout whose root is not a LinearLayout fails here with ClassCastException, after all
        // twenty lookups have succeeded.
        return new FragmentPackageSelectionDetailsBinding((LinearLayout) root, views);
    }
}
