/*
 * Holds one pool entry that Gson parses from a server response, with each read-only field bound to
 * its snake_case JSON key, and is Parcelable so it can pass between Android components.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Pool(
        @SerializedName("category")
        val category: String?,
        @SerializedName("draw_date")
        val drawDate: Num?,
        @SerializedName("game_code")
        val gameCode: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("product_id")
        val productId: String?,
        @SerializedName("source")
        val source: String?,
        @SerializedName("img_url")
        val imgUrl: String?,
        var index: Num? = null,
        var isSelected: Boolean = false
) : Parcelable
