/*
 * Holds the views of one button row as a ViewBinding: a root LinearLayout, an inner content
 * LinearLayout and a MaterialButton, with getRoot returning the root layout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonLayoutHolder implements ViewBinding {
    public final MaterialButton actionButton;
    public final LinearLayout contentLayout;
    public final LinearLayout rootLayout;

    /**
     * The arguments come root first, then content, then button.
     */
    public ButtonLayoutHolder(LinearLayout rootLayout, LinearLayout contentLayout, MaterialButton actionButton) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
