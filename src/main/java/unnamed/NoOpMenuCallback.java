/*
 * Handles nothing: every item selection is reported as unhandled by returning false, and menu mode
 * changes are ignored.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public final class NoOpMenuCallback implements MenuBuilder.Callback {
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }
}
