package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelable so it can pass between Android components. Balance carries no SerializedName name and defaults
 * to zero, so it is set locally rather than read from the response; every other field may be null.
 */
@Parcelize
data class UserCover(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("random_code") val randomCode: String?,
    @SerializedName("user_id") val userId: Num?,
    @SerializedName("username") val username: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("select_package_flag") var selectPackageFlag: Boolean?,
    @get:JvmName("getBalance")
    var balance: Num? = Num(0.0),
) : Parcelable
