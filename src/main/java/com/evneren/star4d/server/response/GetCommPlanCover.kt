/*
 * Wraps the affiliate_group_datas JSON array, parcelable with its nullable entries to pass between
 * components.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class GetCommPlanCover(
    @SerializedName("affiliate_group_datas")
    val affiliateGroupDatas: ArrayList<AffiliateGroupData?>?,
) : Parcelable
