/*
 * Groups one response's banner strings, announcement entries and two flags, filled by Gson from
 * the snake_case keys below.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class HomeCover(
    @SerializedName("banners")
    val banners: ArrayList<String>?,

    @SerializedName("announcements")
    val announcements: ArrayList<Announcements?>?,

    @SerializedName("credit_transfer_toggle")
    val creditTransferToggle: Boolean?,

    @SerializedName("is_daily_checkin_claimed")
    val isDailyCheckinClaimed: Boolean?,
) : Parcelable
