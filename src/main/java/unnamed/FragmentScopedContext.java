package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

/**
 * Violation for a fragment; it adds nothing beyond the superclass.
 */
public final class FragmentScopedContext extends Violation {
    public FragmentScopedContext(Fragment fragment, String str) {
        super(fragment, str);
    }
}
