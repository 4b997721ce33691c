package com.evneren.star4d.module.rebate.model

import android.os.Parcelable
import com.evneren.star4d.server.response.GetAffiliateGroupData
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the group list, name and user fields can travel together in an Intent or Bundle;
 * every field may be null, including list entries.
 */
@Parcelize
data class AffiliateGroupModel(
    val arrayList: ArrayList<GetAffiliateGroupData?>,
    val groupName: String?,
    val username: String?,
    val encodedUserId: String?
) : Parcelable {
    /** The groups offered, under the name the merged callbacks read. */
    val data get() = arrayList
}
