package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as uq2

/**
 * Id and name both arrive as nullable strings, so callers must handle absence.
 */
@Parcelize
data class HistoryMasterDataCover(
    @uq2("id")
    val id: String?,

    @uq2("name")
    val name: String?
) : Parcelable
