package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as uq2

/**
 * Key is var, so it can be reassigned after parsing while label stays fixed.
 */
@Parcelize
data class Category(

    @uq2("key")
    var key: String?,

    @uq2("label")
    val label: String?,
) : Parcelable
