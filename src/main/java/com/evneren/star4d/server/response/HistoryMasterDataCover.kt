/*
 * Carries an id and name pair read by Gson from "id" and "name", each nullable when absent.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class HistoryMasterDataCover(
    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val name: String?
) : Parcelable
