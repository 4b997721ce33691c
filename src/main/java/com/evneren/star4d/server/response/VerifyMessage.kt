package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as uq2

/**
 * Both fields are nullable, so either may be absent.
 */
@Parcelize
data class VerifyMessage(
    @uq2("email") val email: String?,
    @uq2("mobile") val mobile: String?
) : Parcelable
