package unnamed

import android.content.Intent
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.ChangeDisplayFontSizeActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * View-model events a screen acts on; kind picks the screen.
 */
class EventCallback(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // New sizes saved: the app starts again from the splash screen so that every screen
            // is built with them.
            8 -> {
                val activity = target as ChangeDisplayFontSizeActivity
                val intent = Intent(activity.getActivityContext(), CustomSplashScreenActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }
        }
    }
}
