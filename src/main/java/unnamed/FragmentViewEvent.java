package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

/**
 * Passes the fragment and tag to Violation and adds no state of its own.
 */
public final class FragmentViewEvent extends Violation {
    public FragmentViewEvent(Fragment fragment, String tag) {
        super(fragment, tag);
    }
}
