/*
 * Retrofit interface whose GET goes to partnership under the client's base URL when the Observable
 * is subscribed.
 */
package unnamed

import com.evneren.star4d.server.response.JsonPartnership
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

/**
 * The partnership product of the home screen: its link comes from the server rather than the
 * product list.
 */
interface BetOneApi {
    @GET("partnership")
    fun betOneApi(): Observable<JsonPartnership>
}
