package com.evneren.star4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A currency the user can play in, with the mobile code and flag of its country.
 */
@Parcelize
data class Currency(
    @SerializedName("currency") val currency: String?,
    @SerializedName("mobile_code") val mobileCode: String?,
    @SerializedName("flag") val flag: String?,
) : Parcelable
