/*
 * Wraps Kotlin-only constructors and getters in static functions that Java can call, converting
 * Num values to Int or String.
 */
package unnamed

import com.evneren.star4d.server.response.GetAffiliateGroupData
import com.evneren.star4d.server.response.UserCover

/**
 * The model fields of type Num that the Java view models read or build: Java cannot call a
 * constructor or getter whose signature holds an inline class.
 */
object NumFields {

    /** The group that stands for "none picked yet": no id and an empty name. */
    @JvmStatic
    fun placeholderGroup(): GetAffiliateGroupData = GetAffiliateGroupData(null, "")

    /**
     * Null when the group or its id is null, as for the group placeholderGroup builds.
     */
    @JvmStatic
    fun groupId(group: GetAffiliateGroupData?): Int? = group?.id?.toInt()

    /** The signed-in user's id as the API takes it ("12"), or null when nobody is signed in. */
    @JvmStatic
    fun userId(user: UserCover?): String? = user?.userId?.toLong()?.toString()
}
