/*
 * Retrofit calls for blog articles with their categories and for promotions, each returning one
 * Observable answer.
 */
package unnamed

import com.evneren.star4d.server.response.JsonAllBlog
import com.evneren.star4d.server.response.JsonPromotion
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

/**
 * The content pages of the settings area: blog articles with their categories, and promotions.
 * Paths are relative to the API base URL.
 */
interface BlogApi {

    @GET("all-blog")
    fun getAllBlog(): Observable<JsonAllBlog>

    @GET("promotion")
    fun getPromotions(): Observable<JsonPromotion>
}
