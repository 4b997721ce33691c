package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What makes a downline member active for a commission plan.
 */
@Parcelize
data class ConditionData(
    @SerializedName("active_member_minimum_deposit") val activeMemberMinimumDeposit: Num?,
    @SerializedName("active_member_valid_turnover") val activeMemberValidTurnover: Num?,
    @SerializedName("total_commission_active_members") val totalCommissionActiveMembers: Num?,
) : Parcelable
