package unnamed

import android.content.Intent
import com.evneren.star4d.module.authenticate.ui.activity.CustomSplashScreenActivity
import com.evneren.star4d.module.main.ui.activity.MaintenanceActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Outputs of the maintenance screen's view model; kind picks what the screen does.
 */
class MaintenanceObserver(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The maintenance is over: the app starts again from the splash screen, and the new
            // task leaves no way back to this screen.
            24 -> {
                val activity = target as MaintenanceActivity
                val intent = Intent(activity.getActivityContext(), CustomSplashScreenActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }
        }
    }
}
