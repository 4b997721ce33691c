package unnamed

import com.evneren.star4d.server.body.UpdateProfileParam
import com.evneren.star4d.server.response.JsonGetProfile
import com.evneren.star4d.server.response.RootResponse

/**
 * Both calls use the same "my-profile" path and differ only by their method annotation.
 */
interface ProfileApi {
    @d72("my-profile")
    fun updateProfile(@bu param: UpdateProfileParam?): f42<RootResponse?>?

    @g51("my-profile")
    fun getProfile(): f42<JsonGetProfile?>?
}
