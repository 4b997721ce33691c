/*
 * View binding for a LinearLayout form with three CustomSpinnerEditText fields and a submit
 * button; getRoot returns the layout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.evneren.star4d.common.view.CustomSpinnerEditText;
import com.google.android.material.button.MaterialButton;

public final class SpinnerFormBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final MaterialButton submitButton;

    public final CustomSpinnerEditText firstSpinnerField, secondSpinnerField, thirdSpinnerField;

    /**
     * Arguments follow field order: the root, the button, then the first to third spinners.
     */
    public SpinnerFormBinding(LinearLayout rootView, MaterialButton submitButton, CustomSpinnerEditText firstSpinnerField, CustomSpinnerEditText secondSpinnerField, CustomSpinnerEditText thirdSpinnerField) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstSpinnerField = firstSpinnerField;
        this.secondSpinnerField = secondSpinnerField;
        this.thirdSpinnerField = thirdSpinnerField;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
    /**
     * Returns only the first spinner field; the second and third are reached through their own
     * fields.
     */
    public final CustomSpinnerEditText getSpinnerEditText() { return firstSpinnerField; }
}
