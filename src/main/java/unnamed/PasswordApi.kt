/*
 * Declares the Retrofit endpoint for the password reset; the reply is a plain RootResponse, and
 * the request is made only when the Observable is subscribed.
 */
package unnamed

import com.evneren.star4d.server.body.ResetPasswordParams
import com.evneren.star4d.server.response.RootResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/** The forgotten password: the server sends a new one to the mobile number. */
interface PasswordApi {
    @POST("reset-password")
    fun resetPassword(@Body param: ResetPasswordParams): Observable<RootResponse>
}
