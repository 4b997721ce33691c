/*
 * A Retrofit interface whose two GET calls, home and drawer-nav, resolve against the client's base
 * URL and each return the parsed JSON as an Observable.
 */
package unnamed

import com.evneren.star4d.server.response.JsonDrawerNavData
import com.evneren.star4d.server.response.JsonHome
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

/** The home page: its banners and announcements, and the game products of the menu. */
interface HomeService {
    @GET("home")
    fun home(): Observable<JsonHome>

    @GET("drawer-nav")
    fun drawerNav(): Observable<JsonDrawerNavData>
}
