package com.evneren.star4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The daily check-in popup: its title, the gift of each day and the user's current day.
 */
@Parcelize
data class DailyCheckInCover(
    @SerializedName("title_message") val titleMessage: String?,
    @SerializedName("attendance_gift") val attendanceGift: ArrayList<AttendanceGift?>?,
    @SerializedName("user_attendance_gifts") val userAttendanceGifts: UserAttendanceGift?,
) : Parcelable
