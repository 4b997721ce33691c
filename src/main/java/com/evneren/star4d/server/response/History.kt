package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as uq2

/**
 * One page of history; data may be null and may hold null entries.
 */
@Parcelize
data class History(
    @uq2("data")
    val data: ArrayList<HistoryData?>?,

    @uq2("last_page")
    val lastPage: Num?
) : Parcelable
