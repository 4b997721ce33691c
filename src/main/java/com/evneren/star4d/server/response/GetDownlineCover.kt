/*
 * Wraps one referral_user_list object; it is null when the key is absent or null.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class GetDownlineCover(
    @SerializedName("referral_user_list")
    val referralUserList: ReferralUserList?
) : Parcelable
