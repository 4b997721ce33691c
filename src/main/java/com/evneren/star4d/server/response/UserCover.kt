package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as uq2

/**
 * Parcelable so it can pass between Android components. Balance carries no uq2 name and defaults
 * to zero, so it is set locally rather than read from the response; every other field may be null.
 */
@Parcelize
data class UserCover(
    @uq2("access_token") val accessToken: String?,
    @uq2("currency") val currency: String?,
    @uq2("random_code") val randomCode: String?,
    @uq2("user_id") val userId: Num?,
    @uq2("username") val username: String?,
    @uq2("mobile") val mobile: String?,
    @uq2("select_package_flag") var selectPackageFlag: Boolean?,
    @get:JvmName("getBalance")
    var balance: Num? = Num(0.0),
) : Parcelable
