package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as uq2

/**
 * Pairs the history page with a view string; either may be absent.
 */
@Parcelize
data class HistoryCover(

    @uq2("history")
    val history: History?,

    @uq2("view")
    val view: String?

) : Parcelable
