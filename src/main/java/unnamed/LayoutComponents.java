/*
 * Gives a screen's navigator together with its view binding.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

public interface LayoutComponents {
    ItemNavigator getNavigator();
    ViewBinding getBinding();
}
