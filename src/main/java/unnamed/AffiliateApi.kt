/*
 * Declares the Retrofit endpoints for the affiliate feature: downline members, affiliate groups,
 * commission plans, referral data, summaries, commissions and referred users. GET methods send
 * their filters as query parameters, and Retrofit leaves a parameter out of the URL when its value
 * is null. POST methods send a param object as the request body and return the shared RootResponse
 * type.
 */
package unnamed

import com.evneren.star4d.server.body.AddAffiliateMemberParam
import com.evneren.star4d.server.body.AddCommPlanParam
import com.evneren.star4d.server.body.ChangeAffiliateGroupParam
import com.evneren.star4d.server.body.ReferralCustomNameParam
import com.evneren.star4d.server.response.JsonAddCommPlanMasterData
import com.evneren.star4d.server.response.JsonBonusCommission
import com.evneren.star4d.server.response.JsonGetAffiliateGroup
import com.evneren.star4d.server.response.JsonGetAffiliateSummary
import com.evneren.star4d.server.response.JsonGetCommPlan
import com.evneren.star4d.server.response.JsonGetDownline
import com.evneren.star4d.server.response.JsonMyReferralUser
import com.evneren.star4d.server.response.JsonReferral
import com.evneren.star4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AffiliateApi {
    /**
     * Each call returns Observable wrapping the parsed body type. The paths are relative, so they resolve
     * against the client's base URL.
     */
    @GET("downline-list")
    fun getDownlineList(
        @Query("page") page: Int?,
        @Query("item_per_page") size: Int?,
        @Query("username") username: String?,
        @Query("fdate") fromDate: String?,
        @Query("tdate") toDate: String?
    ): Observable<JsonGetDownline>

    /**
     * Takes no parameters and returns all groups the server reports.
     */
    @GET("list-aff-group")
    fun listAffiliateGroups(): Observable<JsonGetAffiliateGroup>

    /**
     * Sends the param object as the body, so the body converter defines its fields.
     */
    @POST("change-aff-group")
    fun changeAffiliateGroup(@Body param: ChangeAffiliateGroupParam?): Observable<RootResponse>

    @POST("addCommPlan")
    fun addCommPlan(@Body param: AddCommPlanParam?): Observable<RootResponse>

    /**
     * Read counterpart of addCommPlan and takes no filters.
     */
    @GET("getCommPlan")
    fun getCommPlan(): Observable<JsonGetCommPlan>

    @POST("referral-custom-name")
    fun setReferralCustomName(@Body param: ReferralCustomNameParam?): Observable<RootResponse>

    @POST("add-new-member")
    fun addNewMember(@Body param: AddAffiliateMemberParam?): Observable<RootResponse>

    @GET("referral")
    fun getReferral(): Observable<JsonReferral>

    /**
     * Uses the same fdate and tdate query keys as getDownlineList, but the result has no paging.
     */
    @GET("affiliate-summary")
    fun getAffiliateSummary(
        @Query("fdate") fdate: String?,
        @Query("tdate") tdate: String?
    ): Observable<JsonGetAffiliateSummary>

    /**
     * Combines the page and item_per_page paging of the downline list with a date range.
     */
    @GET("affiliate-commission")
    fun getAffiliateCommission(
        @Query("page") page: Int?,
        @Query("item_per_page") size: Int?,
        @Query("fdate") fdate: String?,
        @Query("tdate") tdate: String?
    ): Observable<JsonBonusCommission>

    @GET("addCommPlanMasterData")
    fun getCommPlanMasterData(): Observable<JsonAddCommPlanMasterData>

    /**
     * Paged like getDownlineList but has no username or date filters.
     */
    @GET("referral-user-list")
    fun getReferralUserList(
        @Query("page") page: Int?,
        @Query("item_per_page") size: Int?
    ): Observable<JsonMyReferralUser>
}
