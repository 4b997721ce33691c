package com.evneren.star4d.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Push message payload; the SerializedName names map the incoming title, body and type fields.
 */
@Parcelize
data class FCMMessage(
    @SerializedName("title")
    private var title: String? = null,
    @SerializedName("body")
    private var body: String? = null,
    @SerializedName("type")
    private var type: String? = null,
) : Parcelable {
    /**
     * The fields are private vars, so these getters are the only outside read access.
     */
    fun getBody(): String? = body
    fun getTitle(): String? = title
    fun getType(): String? = type
}
