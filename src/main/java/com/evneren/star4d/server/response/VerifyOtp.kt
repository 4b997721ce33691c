package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as uq2

/**
 * Both fields are nullable; treat a null verifyOtp as unknown.
 */
@Parcelize
data class VerifyOtp(
    @uq2("country_id") val countryId: String?,
    @uq2("verify_otp") val verifyOtp: Boolean?
) : Parcelable
