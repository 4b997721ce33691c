package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as uq2

/**
 * Every field is nullable, so a missing toggle or claim flag reads as null, not false.
 */
@Parcelize
data class HomeCover(
    @uq2("banners")
    val banners: ArrayList<String>?,

    @uq2("announcements")
    val announcements: ArrayList<Announcements?>?,

    @uq2("credit_transfer_toggle")
    val creditTransferToggle: Boolean?,

    @uq2("is_daily_checkin_claimed")
    val isDailyCheckinClaimed: Boolean?,
) : Parcelable
