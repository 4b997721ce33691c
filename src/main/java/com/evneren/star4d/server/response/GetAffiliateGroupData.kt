/*
 * Holds one affiliate group's id and name, read from JSON by key.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * With both defaults, Kotlin adds a no-arg constructor that Gson can call.
 */
@Parcelize
data class GetAffiliateGroupData(
    @SerializedName("id")
    val id: Num? = null,
    @SerializedName("name")
    val name: String? = null,
) : Parcelable
