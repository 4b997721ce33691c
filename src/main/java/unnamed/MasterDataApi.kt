/*
 * Retrofit turns getMasterData into a GET on master-data, relative to the client's base URL, and
 * emits the parsed response.
 */
package unnamed

import com.evneren.star4d.server.response.JsonMasterData
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

/**
 * The app's master data: the currencies and their mobile codes, the languages, the OTP channels
 * and which sign-in ways are open.
 */
interface MasterDataApi {
    @GET("master-data")
    fun getMasterData(): Observable<JsonMasterData>
}
