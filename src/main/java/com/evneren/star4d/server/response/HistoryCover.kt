/*
 * Pairs a History page with a "view" string; Gson leaves either null when its key is missing.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class HistoryCover(

    @SerializedName("history")
    val history: History?,

    @SerializedName("view")
    val view: String?

) : Parcelable
