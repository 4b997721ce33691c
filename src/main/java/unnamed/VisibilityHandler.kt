/*
 * Exposes a form's submit button and progress view as two read-only properties.
 */
package unnamed

import android.view.View

/**
 * A form that is busy while its request runs: its submit button, and the progress view shown
 * meanwhile.
 */
interface VisibilityHandler {
    val submitButton: View
    val progressView: View
}
