/*
 * Holds the country_id string and verify_otp flag read from an OTP response; either may be null,
 * and the class is Parcelable.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class VerifyOtp(
    @SerializedName("country_id") val countryId: String?,
    @SerializedName("verify_otp") val verifyOtp: Boolean?
) : Parcelable
