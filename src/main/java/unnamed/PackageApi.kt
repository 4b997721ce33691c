/*
 * Declares the Retrofit endpoints for the package choice. Each call returns an Observable, and the
 * request is made only when it is subscribed.
 */
package unnamed

import com.evneren.star4d.server.body.UpdatePackageParam
import com.evneren.star4d.server.response.JsonGetPackageInfo
import com.evneren.star4d.server.response.JsonPostPackage
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The partnership packages: their ranks with each rank's packages, and the choice of one. The
 * paths are relative, so they resolve against the client's base URL.
 */
interface PackageApi {

    @GET("package-info")
    fun getPackageInfo(): Observable<JsonGetPackageInfo>

    /**
     * The param is sent as the request body.
     */
    @POST("update-package")
    fun updatePackage(@Body param: UpdatePackageParam?): Observable<JsonPostPackage>
}
