package com.evneren.star4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Asks the server to verify a registration: the registered email and the player's currency. */
@Parcelize
data class RegisterVerifyOtpParams(
    @field:SerializedName("email") var email: String?,
    @field:SerializedName("currency") var currency: String?,
) : Parcelable
