/*
 * Holds email and mobile read from a verify-message response; either may be null, and the class is
 * Parcelable.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class VerifyMessage(
    @SerializedName("email") val email: String?,
    @SerializedName("mobile") val mobile: String?
) : Parcelable
