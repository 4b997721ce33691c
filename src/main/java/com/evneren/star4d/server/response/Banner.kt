/*
 * Banner entry parsed by Gson with alt text plus separate desktop and mobile values, each null
 * when its key is absent.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Banner(

    @SerializedName("alt")
    val alt: String?,
    @SerializedName("desktop")
    val desktop: String?,

    @SerializedName("mobile")
    val mobile: String?

) : Parcelable
