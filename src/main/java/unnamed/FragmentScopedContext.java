package unnamed;

import androidx.fragment.app.Fragment;

/**
 * FragmentViolation for a fragment; it adds nothing beyond the superclass.
 */
public final class FragmentScopedContext extends FragmentViolation {
    public FragmentScopedContext(Fragment fragment, String str) {
        super(fragment, str);
    }
}
