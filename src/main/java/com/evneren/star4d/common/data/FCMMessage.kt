package com.evneren.star4d.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Push message payload; the JsonKey names map the incoming title, body and type fields.
 */
@Parcelize
data class FCMMessage(
    @JsonKey("title")
    private var title: String? = null,
    @JsonKey("body")
    private var body: String? = null,
    @JsonKey("type")
    private var type: String? = null,
) : Parcelable {
    /**
     * The fields are private vars, so these getters are the only outside read access.
     */
    fun getBody(): String? = body
    fun getTitle(): String? = title
    fun getType(): String? = type
}
