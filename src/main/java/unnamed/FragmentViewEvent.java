package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Passes the fragment and tag to FragmentEvent and adds no state of its own.
 */
public final class FragmentViewEvent extends FragmentEvent {
    public FragmentViewEvent(Fragment fragment, String tag) {
        super(fragment, tag);
    }
}
