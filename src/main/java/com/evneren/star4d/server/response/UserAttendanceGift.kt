/*
 * Holds one attendance-gift entry that Gson fills from a server response, and that can be passed
 * between Android components as a Parcelable.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null.
 */
@Keep
@Parcelize
data class UserAttendanceGift(

    @SerializedName("id")
    val id: Num? = null,

    @SerializedName("day")
    val day: Num? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("deposit")
    val deposit: Num? = null,

    @SerializedName("amount")
    val amount: Num? = null
) : Parcelable
