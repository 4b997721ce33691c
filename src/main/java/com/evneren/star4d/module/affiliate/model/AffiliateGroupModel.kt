/*
 * Carries affiliate group entries with group name, username and encoded user id as one Parcelable
 * value.
 */
package com.evneren.star4d.module.affiliate.model

import android.os.Parcelable
import com.evneren.star4d.server.response.GetAffiliateGroupData
import kotlinx.parcelize.Parcelize

@Parcelize
data class AffiliateGroupModel(
    val arrayList: ArrayList<GetAffiliateGroupData?>,
    val groupName: String?,
    val username: String?,
    val encodedUserId: String?
) : Parcelable
