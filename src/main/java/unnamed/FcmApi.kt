/*
 * Retrofit turns this into a POST to update-fcm-token relative to the client's base URL, with
 * params as the body, and the Observable sends it when subscribed.
 */
package unnamed

import com.evneren.star4d.server.body.UpdateFcmParams
import com.evneren.star4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The messaging token of this device, sent to the server for its pushes. */
interface FcmApi {
    @POST("update-fcm-token")
    fun updateFcmToken(@Body params: UpdateFcmParams): Observable<RootResponse>
}
