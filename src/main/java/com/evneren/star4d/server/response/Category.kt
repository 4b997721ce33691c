/*
 * A key and label pair for one category parsed from server JSON.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * key is a var, so it can be reassigned after parsing, but label cannot.
 */
@Parcelize
data class Category(

    @SerializedName("key")
    var key: String?,

    @SerializedName("label")
    val label: String?,
) : Parcelable
