/*
 * Declares the Retrofit call for the downline list, returning an Observable of the parsed
 * JsonGetDownline.
 */
package unnamed

import com.evneren.star4d.server.response.JsonGetDownline
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The member report: a page of the user's downline, filtered by date, member id and name (empty
 * filters are sent as they are). The path is relative, so it resolves against the client's base
 * URL.
 */
interface ReportApi {

    /**
     * Retrofit leaves out a query parameter whose argument is null, so passing null drops that
     * filter or paging value from the URL entirely.
     */
    @GET("downline-list")
    fun getMemberReport(
        @Query("page") page: Int?,
        @Query("item_per_page") size: Int?,
        @Query("date") date: String?,
        @Query("user_id") userId: String?,
        @Query("username") username: String?
    ): Observable<JsonGetDownline>
}
