/*
 * Retrofit calls for the daily check-in: a GET for the current state and a POST that sends the
 * check-in as a JSON body, each returned as an Observable of the parsed response.
 */
package unnamed

import com.evneren.star4d.server.body.CheckInAttendanceParam
import com.evneren.star4d.server.response.JsonCheckInAttendance
import com.evneren.star4d.server.response.JsonDailyCheckIn
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The daily check-in reward: the month's gifts with the user's progress, and the check-in. */
interface DailyCheckInApi {
    @GET("daily-check-in")
    fun getDailyCheckIn(): Observable<JsonDailyCheckIn>

    @POST("check-in-attendance")
    fun checkInAttendance(@Body param: CheckInAttendanceParam): Observable<JsonCheckInAttendance>
}
