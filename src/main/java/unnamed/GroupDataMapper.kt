/*
 * Applies the same test as GroupCheck: true when the group's id is non-null, otherwise false;
 * callers share the single INSTANCE.
 */
package unnamed

import com.evneren.star4d.server.response.GetAffiliateGroupData
import io.reactivex.rxjava3.functions.Function

/** Maps an affiliate group to whether it is a real pick (it has an id). */
class GroupDataMapper : Function<GetAffiliateGroupData, Boolean> {
    override fun apply(group: GetAffiliateGroupData): Boolean = group.id != null

    companion object {
        @JvmField
        val INSTANCE = GroupDataMapper()
    }
}
