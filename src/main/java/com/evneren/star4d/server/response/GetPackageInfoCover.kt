/*
 * Wraps the rank_list JSON array of Rank entries, parcelable to travel in a Bundle.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class GetPackageInfoCover(
    @SerializedName("rank_list")
    val rankList: ArrayList<Rank?>?,
) : Parcelable
