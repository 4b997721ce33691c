/*
 * Each click builds its own ActionCallback of kind 11 for the activity, so nothing is kept between
 * answers.
 */
package unnamed

import android.app.Activity

/** Closes the screen once its message dialog is answered, by either button (ActionCallback 11). */
class ActivityMessageCallback(private val activity: Activity) : ImageLoadListener {
    override fun onPositiveClick() = ActionCallback(activity, 11).accept(Unit)

    override fun onNegativeClick() = ActionCallback(activity, 11).accept(Unit)
}
