/*
 * Carries a profile response with the user, bank accounts, verification message and mobile flag,
 * social string and bank limit. Every field is nullable.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class GetProfileCover(
    @SerializedName("user")
    val user: User?,

    @SerializedName("user_banks")
    val userBanks: ArrayList<UserBank?>?,

    @SerializedName("verify_message")
    val verifyMessage: VerifyMessage?,

    @SerializedName("verify_mobile")
    val verifyMobile: Boolean?,

    @SerializedName("social")
    val social: String?,

    @SerializedName("max_bank_limit")
    @get:JvmName("getMaxBankLimit_zqy68Ks")
    val maxBankLimit: Num?,
) : Parcelable
