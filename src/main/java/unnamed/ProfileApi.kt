/*
 * Retrofit interface for the my-profile endpoint: a POST sends an UpdateProfileParam body to
 * update the profile, and a GET reads it, each as an RxJava Observable.
 */
package unnamed

import com.evneren.star4d.server.body.UpdateProfileParam
import com.evneren.star4d.server.response.JsonGetProfile
import com.evneren.star4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ProfileApi {
    @POST("my-profile")
    fun updateProfile(@Body param: UpdateProfileParam?): Observable<RootResponse?>?

    @GET("my-profile")
    fun getProfile(): Observable<JsonGetProfile?>?
}
