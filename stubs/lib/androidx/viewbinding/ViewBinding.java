/*
 * Stand-in for androidx.databinding:viewbinding, which the registry does not serve: the one
 * member that the app's binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {
    /** The root view of the layout. */
    View getRoot();
}
