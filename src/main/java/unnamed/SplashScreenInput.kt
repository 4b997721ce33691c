/*
 * Adapts a BaseActivity to SplashViewModel.Input by returning the activity's own bag and subjects,
 * so every stream the view model subscribes to lives as long as the activity. The class is open so
 * a screen can override any of them.
 */
package unnamed

import android.content.Intent
import io.reactivex.rxjava3.core.Observable

/**
 * A splash screen as the input of SplashViewModel.
 */
open class SplashScreenInput(private val activity: BaseActivity) : SplashViewModel.Input {

    override fun disposeBag(): DisposeBag = activity.getDisposeBag()

    override fun onLoad(): Observable<Unit> = activity.baseEventSubject

    override fun onPermissionGranted(): Observable<Unit> = activity.permissionGranted

    override fun onResult(): Observable<Pair<String, Intent>> = activity.menuViewModel.results
}
