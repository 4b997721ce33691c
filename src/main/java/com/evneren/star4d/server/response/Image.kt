/*
 * Describes one image as alt text plus three strings under "desktop", "image_url" and "mobile";
 * Gson leaves absent keys null.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Image(
    @SerializedName("alt")
    val alt: String?,

    @SerializedName("desktop")
    val desktop: String?,

    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("mobile")
    val mobile: String?,
) : Parcelable
