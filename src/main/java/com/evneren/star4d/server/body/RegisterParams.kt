package com.evneren.star4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Register request body. sign is the Encryptor's signature of the password followed by the
 * email; the phone number is sent as "code-number".
 */
@Parcelize
data class RegisterParams(
    @field:SerializedName("full_name") var fullName: String? = null,
    @field:SerializedName("email") var email: String? = null,
    @field:SerializedName("password") var password: String? = null,
    @field:SerializedName("birthday") var birthday: String? = null,
    @field:SerializedName("sign") var sign: String? = null,
    @field:SerializedName("country_code") var countryCode: String? = null,
    @field:SerializedName("fcm_token") var fcmToken: String? = null,
    @field:SerializedName("phone_number") var phoneNumber: String? = null,
    @field:SerializedName("referral_code") var referralCode: String? = null,
    @field:SerializedName("promo_code") var promoCode: String? = null,
) : Parcelable {
    /** An empty body whose fields are set one by one. */
    constructor(@Suppress("UNUSED_PARAMETER") empty: Int) : this()
}
