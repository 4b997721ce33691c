/*
 * Exposes a binding whose contentLayout is the view to reveal once the content is ready.
 */
package unnamed

import android.view.View

/** A screen whose content part ActionDispatcher's kind 121 shows once it is ready. */
interface ContentFragment {
    val binding: Binding

    interface Binding {
        val contentLayout: View
    }
}
