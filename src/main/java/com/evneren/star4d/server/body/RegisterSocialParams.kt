package com.evneren.star4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Register-with-Google/Facebook request body. sign is the Encryptor's signature of the email
 * followed by the social id.
 */
@Parcelize
data class RegisterSocialParams(
    @field:SerializedName("social_id") var socialId: String? = null,
    @field:SerializedName("email") var email: String? = null,
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("platform") var platform: String? = null,
    @field:SerializedName("sign") var sign: String? = null,
) : Parcelable {
    /** An empty body whose fields are set one by one. */
    constructor(@Suppress("UNUSED_PARAMETER") empty: Int) : this()
}
