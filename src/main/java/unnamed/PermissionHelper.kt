/*
 * Wraps ActivityCompat's permission calls as static methods that Java can also call directly; the
 * answer to a request arrives in the activity's onRequestPermissionsResult with the same
 * requestCode.
 */
package unnamed

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Runtime permission requests of the screens.
 */
object PermissionHelper {

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)

    /** True when the user declined before and may be asked again with a reason. */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
