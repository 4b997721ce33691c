/*
 * Declares payment and wallet HTTP endpoints as a Retrofit interface. Each method maps to a path
 * resolved against the base URL of the Retrofit instance that creates it. POST methods send their
 * params object as the request body, and GET methods build query parameters. Each returns an
 * RxJava 3 Observable of the converted response type. Nothing is sent until the Observable is
 * subscribed, and returning Observable requires an RxJava 3 call adapter on that Retrofit
 * instance.
 */
package unnamed

import com.evneren.star4d.server.body.AddBankParams
import com.evneren.star4d.server.body.AddDepositParams
import com.evneren.star4d.server.body.RemoveBankParam
import com.evneren.star4d.server.body.SubmitWithdrawalParams
import com.evneren.star4d.server.body.TransferUserWalletParams
import com.evneren.star4d.server.response.JsonAddBank
import com.evneren.star4d.server.response.JsonAddPaymentGatewayDeposit
import com.evneren.star4d.server.response.JsonDepositMasterData
import com.evneren.star4d.server.response.JsonHistory
import com.evneren.star4d.server.response.JsonHistoryMasterData
import com.evneren.star4d.server.response.JsonSubmitWithdrawal
import com.evneren.star4d.server.response.JsonWalletBalance
import com.evneren.star4d.server.response.JsonWithdrawalMasterData
import com.evneren.star4d.server.response.RootResponse
import retrofit2.http.Body
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentApi {

    @POST("add-deposit")
    fun addDeposit(@Body params: AddDepositParams): Observable<RootResponse>

    @POST("add-payment-gateway-deposit")
    fun addPaymentGatewayDeposit(@Body params: AddDepositParams): Observable<JsonAddPaymentGatewayDeposit>

    @GET("deposit-master-data")
    fun getDepositMasterData(): Observable<JsonDepositMasterData>

    @GET("transfer-wallet")
    fun transferWallet(@Query("with_last_transactions") withLastTransaction: Int?): Observable<JsonWalletBalance>

    @POST("transfer-user-wallet")
    fun transferUserWallet(@Body params: TransferUserWalletParams): Observable<RootResponse>

    /**
     * This shares the withdrawal path with submitWithdrawal; only the HTTP method, GET here and
     * POST there, tells the two apart.
     */
    @GET("withdrawal")
    fun getWithdrawalMasterData(): Observable<JsonWithdrawalMasterData>

    @POST("add-bank")
    fun addBank(@Body params: AddBankParams): Observable<JsonAddBank>

    @POST("remove-bank")
    fun removeBank(@Body param: RemoveBankParam): Observable<RootResponse>

    @POST("withdrawal")
    fun submitWithdrawal(@Body params: SubmitWithdrawalParams): Observable<JsonSubmitWithdrawal>

    /**
     * Every filter is nullable and each null one is dropped from the query string, so
     * getHistory(null, 1, 20, null, null) sends only page=1 and item_per_page=20.
     */
    @GET("history")
    fun getHistory(
        @Query("view") view: String?,
        @Query("page") page: Int?,
        @Query("item_per_page") itemPerPage: Int?,
        @Query("fdate") fdate: String?,
        @Query("tdate") tdate: String?
    ): Observable<JsonHistory>

    @GET("history-master-data")
    fun getHistoryMasterData(): Observable<JsonHistoryMasterData>
}
