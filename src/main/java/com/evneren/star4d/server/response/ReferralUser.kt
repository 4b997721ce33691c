package com.evneren.star4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A user referred by the current one (a downline member).
 */
@Parcelize
data class ReferralUser(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("created_date") val createdDate: String?,
    @SerializedName("last_deposit_date") val lastDepositDate: String?,
    @SerializedName("affiliate_group_name") val affiliateGroupName: String?,
) : Parcelable
