package unnamed

import com.evneren.star4d.server.body.UpdateProfileParam
import com.evneren.star4d.server.response.JsonGetProfile
import com.evneren.star4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body as bu
import retrofit2.http.GET as g51
import retrofit2.http.POST as d72

/**
 * Both calls use the same "my-profile" path and differ only by their method annotation.
 */
interface ProfileApi {
    @d72("my-profile")
    fun updateProfile(@bu param: UpdateProfileParam?): Observable<RootResponse?>?

    @g51("my-profile")
    fun getProfile(): Observable<JsonGetProfile?>?
}
