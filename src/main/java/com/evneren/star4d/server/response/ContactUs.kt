package com.evneren.star4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One contact channel of the CMS data: key names the channel (e.g. "whatsapp_bot"), value is the
 * number or link shown, img its icon.
 */
@Parcelize
data class ContactUs(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("img") val img: String?,
) : Parcelable
