/*
 * Describes one winning hit from a server JSON response, binding snake_case keys such as
 * hit_amount to nullable camelCase properties.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the code that writes and reads all six properties, so an instance can be put
 * in a Bundle.
 */
@Parcelize
data class WinData(
    @SerializedName("hit_amount") val hitAmount: Num?,
    @SerializedName("hit_number") val hitNumber: String?,
    @SerializedName("hit_pool") val hitPool: String?,
    @SerializedName("img_url") val imgUrl: String?,
    @SerializedName("pool_side") val poolSide: String?,
    @SerializedName("receipt_tag") val receiptTag: String?,
) : Parcelable
