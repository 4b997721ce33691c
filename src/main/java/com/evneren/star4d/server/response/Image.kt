package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as uq2

/**
 * Holds one image's alt text and separate desktop, mobile and generic URLs, all optional.
 */
@Parcelize
data class Image(
    @uq2("alt")
    val alt: String?,

    @uq2("desktop")
    val desktop: String?,

    @uq2("image_url")
    val imageUrl: String?,

    @uq2("mobile")
    val mobile: String?,
) : Parcelable
