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
import io.reactivex.rxjava3.core.Observable as f42
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AffiliateApi {
    /**
     * Each call returns f42 wrapping the parsed body type. The paths are relative, so they resolve
     * against the client's base URL.
     */
    @GET("downline-list")
    fun getDownlineList(
        @Query("page") page: Int?,
        @Query("item_per_page") size: Int?,
        @Query("username") username: String?,
        @Query("fdate") fromDate: String?,
        @Query("tdate") toDate: String?
    ): f42<JsonGetDownline>

    @GET("list-aff-group")
    fun listAffiliateGroups(): f42<JsonGetAffiliateGroup>

    /**
     * These POST calls send their parameter object as the request body and read back only a
     * RootResponse.
     */
    @POST("change-aff-group")
    fun changeAffiliateGroup(@Body param: ChangeAffiliateGroupParam?): f42<RootResponse>

    @POST("addCommPlan")
    fun addCommPlan(@Body param: AddCommPlanParam?): f42<RootResponse>

    @GET("getCommPlan")
    fun getCommPlan(): f42<JsonGetCommPlan>

    @POST("referral-custom-name")
    fun setReferralCustomName(@Body param: ReferralCustomNameParam?): f42<RootResponse>

    @POST("add-new-member")
    fun addNewMember(@Body param: AddAffiliateMemberParam?): f42<RootResponse>

    @GET("referral")
    fun getReferral(): f42<JsonReferral>

    /**
     * The fdate and tdate values are sent exactly as given, and nothing here checks their format.
     */
    @GET("affiliate-summary")
    fun getAffiliateSummary(
        @Query("fdate") fdate: String?,
        @Query("tdate") tdate: String?
    ): f42<JsonGetAffiliateSummary>

    @GET("affiliate-commission")
    fun getAffiliateCommission(
        @Query("page") page: Int?,
        @Query("item_per_page") size: Int?,
        @Query("fdate") fdate: String?,
        @Query("tdate") tdate: String?
    ): f42<JsonBonusCommission>

    @GET("addCommPlanMasterData")
    fun getCommPlanMasterData(): f42<JsonAddCommPlanMasterData>

    @GET("referral-user-list")
    fun getReferralUserList(
        @Query("page") page: Int?,
        @Query("item_per_page") size: Int?
    ): f42<JsonMyReferralUser>
}
