/*
 * A static helper, with no instances, that inflates a layout with the context of the given parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a list row from the context of the list it goes into.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    /**
     * parent only supplies the context; root and attachToRoot go to LayoutInflater unchanged.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
