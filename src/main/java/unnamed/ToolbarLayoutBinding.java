/*
 * Wraps a layout whose root is itself the Toolbar, so one object is both the toolbar field and
 * what getRoot returns.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;


/**
 * The toolbar of a screen (its id is toolbar).
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    @NonNull
    public final Toolbar toolbar;

    public ToolbarLayoutBinding(@NonNull Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return toolbar;
    }
}
