package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as uq2

/**
 * Both fields are nullable, so a response lacking referrer_link or user still parses.
 */
@Parcelize
data class ReferralCover(

    @uq2("referrer_link")
    val referrerLink: String?,

    @uq2("user")
    val user: ReferralUser?

) : Parcelable
