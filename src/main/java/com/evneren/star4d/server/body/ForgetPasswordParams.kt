/*
 * Carries a new password and its confirmation; Gson serializes the private fields under password
 * and confirm_password, and the Parcel methods copy both strings in a fixed order.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class ForgetPasswordParams(
    @field:SerializedName("password")
    private var password: String?,
    @field:SerializedName("confirm_password")
    private var confirmPassword: String?,
) : Parcelable {
    /**
     * This class has no setters, so an object built here keeps both fields null unless it is
     * replaced through copy.
     */
    constructor() : this(
        null,
        null,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(password)
        writeString(confirmPassword)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Creator<ForgetPasswordParams> = object : Creator<ForgetPasswordParams> {
            // Reads password then confirmPassword, matching writeToParcel; swapping one side would
            // exchange the two values.
            override fun createFromParcel(source: Parcel): ForgetPasswordParams = with(source) {
                ForgetPasswordParams(
                    readString(),
                    readString(),
                )
            }

            override fun newArray(size: Int): Array<ForgetPasswordParams?> = arrayOfNulls(size)
        }
    }
}
