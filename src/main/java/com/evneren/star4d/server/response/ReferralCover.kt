/*
 * Pairs a referrer link with its ReferralUser, read from JSON and parcelable between Android
 * components.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ReferralCover(

    @SerializedName("referrer_link")
    val referrerLink: String?,

    @SerializedName("user")
    val user: ReferralUser?

) : Parcelable
