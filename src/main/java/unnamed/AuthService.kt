/*
 * Retrofit interface for the account endpoints. Each method posts its params as the JSON body to a
 * path relative to the client's base URL. It returns an Observable that sends the request when
 * subscribed and emits the parsed reply.
 */
package unnamed

import com.evneren.star4d.server.body.LoginParams
import com.evneren.star4d.server.body.RegisterParams
import com.evneren.star4d.server.body.RegisterSocialParams
import com.evneren.star4d.server.body.RegisterVerifyOtpParams
import com.evneren.star4d.server.response.JsonLogin
import com.evneren.star4d.server.response.JsonRegister
import com.evneren.star4d.server.response.JsonRegisterSendOtp
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** Signing in and registering, with a password or with a Google or Facebook account. */
interface AuthService {
    @POST("login")
    fun login(@Body param: LoginParams): Observable<JsonLogin>

    @POST("register")
    fun register(@Body param: RegisterParams): Observable<JsonRegister>

    /**
     * Verifying the code replies with the same JsonRegisterSendOtp type as sending it.
     */
    @POST("register-verify")
    fun verifyRegister(@Body param: RegisterVerifyOtpParams): Observable<JsonRegisterSendOtp>

    @POST("register-social")
    fun registerSocial(@Body param: RegisterSocialParams): Observable<JsonRegister>

    /** Sends the one-time code of a registration to the mobile number. */
    @POST("register-send-otp")
    fun sendRegisterOtp(@Body param: RegisterParams): Observable<JsonRegisterSendOtp>
}
