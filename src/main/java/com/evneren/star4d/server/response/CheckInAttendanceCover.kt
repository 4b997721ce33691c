package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as uq2

/**
 * Defaults of null let this be built without arguments.
 */
@Parcelize
data class CheckInAttendanceCover(

    @uq2("claimed_message")
    val claimedMessage: String? = null,

    @uq2("next_day_gift")
    val nextDayGift: String? = null,
) : Parcelable
