package com.evneren.star4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Reset-password request body: the mobile number with its country code in front. */
@Parcelize
data class ResetPasswordParams(
    @field:SerializedName("mobile") var mobile: String?,
) : Parcelable
