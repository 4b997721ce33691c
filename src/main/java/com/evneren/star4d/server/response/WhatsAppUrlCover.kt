/*
 * Carries the single url value from a server JSON response; it is null when the key is absent.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class WhatsAppUrlCover(
    @SerializedName("url")
    val url: String?,
) : Parcelable
