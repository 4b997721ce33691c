/*
 * A Retrofit service whose one GET of the app-version path returns an RxJava Observable of the
 * parsed JsonGetVersion.
 */
package unnamed

import com.evneren.star4d.server.response.JsonGetVersion
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

/**
 * The version check of the launch: the latest, forced and uninstall versions and the download
 * links of the app.
 */
interface UpdateApi {
    @GET("app-version")
    fun checkUpdate(): Observable<JsonGetVersion>
}
