/*
 * Holds login fields that Gson serializes as mobile, password, cur, lang and fcm_token, and copies
 * them through a Parcel as five strings. Only mobile, password and fcmToken have setters; cur and
 * lang can be set only through the primary constructor or copy.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginParams(
    @field:SerializedName("mobile")
    private var mobile: String?,
    @field:SerializedName("password")
    private var password: String?,
    @field:SerializedName("cur")
    private var cur: String?,
    @field:SerializedName("lang")
    private var lang: String?,
    @field:SerializedName("fcm_token")
    private var fcmToken: String?,
) : Parcelable {

    /**
     * Every field starts null, and a field no setter touches stays null; Gson by default leaves
     * null fields out of the JSON.
     */
    constructor() : this(null, null, null, null, null)

    fun setMobile(mobile: String?) {
        this.mobile = mobile
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    fun setFcmToken(fcmToken: String?) {
        this.fcmToken = fcmToken
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mobile)
        dest.writeString(password)
        dest.writeString(cur)
        dest.writeString(lang)
        dest.writeString(fcmToken)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginParams> = object : Parcelable.Creator<LoginParams> {
            // The five strings carry no tags, so position alone decides which value lands in which
            // field; this order must match writeToParcel.
            override fun createFromParcel(source: Parcel): LoginParams = with(source) {
                LoginParams(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                )
            }

            override fun newArray(size: Int): Array<LoginParams?> = arrayOfNulls(size)
        }
    }
}
