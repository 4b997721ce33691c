package unnamed

import android.app.Activity

/** Closes the screen once its message dialog is answered, by either button. */
class ActivityMessageCallback(private val activity: Activity) : ImageLoadListener {
    override fun onPositiveClick() {
        activity.finish()
    }

    override fun onNegativeClick() {
        activity.finish()
    }
}
