/*
 * Holds the two text fields of a check-in attendance response.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to null, so the class can be built with no arguments.
 */
@Parcelize
data class CheckInAttendanceCover(

    @SerializedName("claimed_message")
    val claimedMessage: String? = null,

    @SerializedName("next_day_gift")
    val nextDayGift: String? = null,
) : Parcelable
