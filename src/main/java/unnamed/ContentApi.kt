/*
 * A Retrofit interface: fetchContent sends a GET to the "cms-data" path relative to the client's
 * base URL. The Observable emits the parsed JsonCmsData.
 */
package unnamed

import com.evneren.star4d.server.response.JsonCmsData
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

/** The app's CMS content: contact channels, page links, the scrolling message, affiliate mode. */
interface ContentApi {
    @GET("cms-data")
    fun fetchContent(): Observable<JsonCmsData>
}
