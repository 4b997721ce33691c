/*
 * Passes any group whose id is non-null and fails one whose id is null; one shared INSTANCE serves
 * every caller.
 */
package unnamed

import com.evneren.star4d.server.response.GetAffiliateGroupData
import io.reactivex.rxjava3.functions.Function

/**
 * Form check: an affiliate group with an id is picked.
 */
class GroupCheck : Function<GetAffiliateGroupData, Boolean> {
    override fun apply(value: GetAffiliateGroupData): Boolean = value.id != null

    companion object {
        @JvmField
        val INSTANCE = GroupCheck()
    }
}
