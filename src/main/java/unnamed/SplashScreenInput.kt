package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.core.Observable

/**
 * A splash screen as the input of SplashViewModel.
 */
open class SplashScreenInput(private val activity: BaseActivity) : SplashViewModel.Input {

    override fun disposeBag(): DisposeBag = activity.getDisposeBag()

    override fun onLoad(): Observable<Unit> = activity.baseEventSubject

    override fun onPermissionGranted(): Observable<Unit> = activity.permissionGranted

    override fun onResult(): Observable<Pair<String, Intent>> = activity.menuViewModel.results

    /**
     * From API 33 the permission is asked for unless it is held; the answer arrives in the
     * screen's onRequestPermissionsResult (request code 1).
     */
    override fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
            return
        }
        activity.permissionGranted.send(Unit)
    }
}
