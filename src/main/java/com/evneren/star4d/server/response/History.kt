/*
 * Holds one page of history records and a "last_page" value, filled by Gson from the matching JSON
 * keys.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class History(
    @SerializedName("data")
    val data: ArrayList<HistoryData?>?,

    @SerializedName("last_page")
    val lastPage: Num?
) : Parcelable
