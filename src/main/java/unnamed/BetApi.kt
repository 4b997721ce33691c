package unnamed

import com.evneren.star4d.server.body.CheckOrderParam
import com.evneren.star4d.server.body.PlaceBetParam
import com.evneren.star4d.server.body.PlaceBetTwoParam
import com.evneren.star4d.server.body.ReBuyCancelBetParam
import com.evneren.star4d.server.response.JsonBet
import com.evneren.star4d.server.response.JsonBet2LotteryPool
import com.evneren.star4d.server.response.JsonBetOneMasterData
import com.evneren.star4d.server.response.JsonBetTwo
import com.evneren.star4d.server.response.JsonCancelBet
import com.evneren.star4d.server.response.JsonCheckOrder
import com.evneren.star4d.server.response.JsonReBet
import com.evneren.star4d.server.response.RootResponse
import retrofit2.http.Body
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Each call returns an Observable for the caller to execute. Rebuy and cancel send the same
 * ReBuyCancelBetParam body type.
 */
interface BetApi {
    @POST("place-bet")
    fun placeBet(@Body param: PlaceBetParam): Observable<JsonBet>

    @POST("place-bet-two")
    fun placeBetTwo(@Body param: PlaceBetTwoParam): Observable<JsonBetTwo>

    /**
     * Master data and the lottery pool list are plain GETs with no body; every other call POSTs
     * its param as the JSON body.
     */
    @GET("get-bet-master-data")
    fun getBetMasterData(): Observable<JsonBetOneMasterData>

    @GET("retrieve-lottery-pool-list")
    fun fetchLotteryPoolList(): Observable<JsonBet2LotteryPool>

    @POST("rebuy-bet")
    fun rebuyBet(@Body param: ReBuyCancelBetParam): Observable<JsonReBet>

    @POST("check-order")
    fun checkOrder(@Body param: CheckOrderParam): Observable<JsonCheckOrder>

    @POST("cancel-bet")
    fun cancelBet(@Body param: ReBuyCancelBetParam): Observable<JsonCancelBet>

    /** Tells the server to run its place-bet webhook; the answer carries only message and code. */
    @GET("webhook-place-bet")
    fun webhookPlaceBetEndPoint(): Observable<RootResponse>
}
