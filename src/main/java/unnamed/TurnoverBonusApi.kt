/*
 * A Retrofit interface: calling getBonusCommissions builds a GET with page, item_per_page, year
 * and month query parameters, and a null argument leaves its parameter out of the URL.
 */
package unnamed

import com.evneren.star4d.server.response.JsonBonusCommission
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The turnover bonus commission records, by page and by the chosen year and month (empty: all).
 * The path is relative, so it resolves against the client's base URL.
 */
interface TurnoverBonusApi {

    @GET("turnover-bonus-commission")
    fun getBonusCommissions(
        @Query("page") page: Int?,
        @Query("item_per_page") perPage: Int?,
        @Query("year") year: String?,
        @Query("month") month: String?
    ): Observable<JsonBonusCommission>
}
