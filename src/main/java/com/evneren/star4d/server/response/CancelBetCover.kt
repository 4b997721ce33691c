/*
 * Carries the server's void_status flag from a cancel-bet response.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Null, true and false are three distinct cases here.
 */
@Parcelize
data class CancelBetCover(

    @SerializedName("void_status")
    val voidStatus: Boolean?,
) : Parcelable
