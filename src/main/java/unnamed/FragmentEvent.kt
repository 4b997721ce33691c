package unnamed

import androidx.fragment.app.Fragment

/** A page for the main screen's content area; shown only when shouldShow is set. */
data class FragmentEvent(
    val fragment: Fragment,
    val shouldShow: Boolean = true
)
