/*
 * Gson-parsed wrapper pairing the has_3pm_pool flag with a nullable list whose LotteryPool entries
 * may themselves be null.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Bet2LotteryPoolCover(
    @SerializedName("has_3pm_pool") val has3pmPool: Boolean?,
    @SerializedName("lottery_pool_list") val lotteryPoolList: ArrayList<LotteryPool?>?
) : Parcelable
