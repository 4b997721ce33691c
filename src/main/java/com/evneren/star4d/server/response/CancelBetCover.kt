package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as uq2

/**
 * Null voidStatus means the key was absent, distinct from false.
 */
@Parcelize
data class CancelBetCover(

    @uq2("void_status")
    val voidStatus: Boolean?,
) : Parcelable
