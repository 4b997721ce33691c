package unnamed

import com.evneren.star4d.server.body.ChangePasswordParams
import com.evneren.star4d.server.response.JsonGetVersion
import com.evneren.star4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Account calls that have no interface of their own; the path is relative to the API base URL.
 */
interface ApiService {

    /** The body carries a signature over the current password followed by the new one. */
    @POST("change-password")
    fun changePassword(@Body params: ChangePasswordParams?): Observable<RootResponse>

    /** The newest app version for this platform, for the settings' version check. */
    @GET("app-version")
    fun checkUpdate(): Observable<JsonGetVersion>
}
