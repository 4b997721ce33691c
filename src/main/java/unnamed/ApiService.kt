package unnamed

import com.evneren.star4d.server.body.ChangePasswordParams
import com.evneren.star4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The account calls of the API. The path is relative, so it resolves against the client's base URL.
 */
interface ApiService {

    @POST("change-password")
    fun changePassword(@Body param: ChangePasswordParams?): Observable<RootResponse>
}
