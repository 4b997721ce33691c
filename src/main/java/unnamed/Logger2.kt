/*
 * Offers the same inflate and failure helpers as Logger, and every failure helper returns Nothing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** The list rows' inflating and the failures of a missing view or argument. */
object Logger2 {

    /** Inflates the row layout with the parent's inflater. */
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

    @JvmStatic
    fun error(message: String): Nothing = ErrorReporter.fail(message)

    @JvmStatic
    fun fail(message: String): Nothing = ErrorReporter.fail(message)

    /**
     * Throws NullPointerException itself instead of going through ErrorReporter, and name ends the
     * message, as in "...is null: amount".
     */
    @JvmStatic
    fun throwParameterIsNull(name: String): Nothing = throw NullPointerException("Parameter specified as non-null is null: $name")
}
