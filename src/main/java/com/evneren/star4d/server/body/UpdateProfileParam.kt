/*
 * Request body for profile edits: date of birth, gender, name, mobile and email, each a nullable
 * string sent under its own Gson key. Null defaults let a caller build it with only some fields
 * set, and the Parcelable methods copy all five strings in one fixed order.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateProfileParam(
    @SerializedName("dob")
    var dob: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("mobile")
    var mobile: String? = null,

    @SerializedName("email")
    var email: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The written order is dob, gender, name, mobile, email, and it must match the order of the
     * named-argument reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dob)
        parcel.writeString(gender)
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<UpdateProfileParam> {
        override fun createFromParcel(parcel: Parcel): UpdateProfileParam {
            return UpdateProfileParam(
                dob = parcel.readString(),
                gender = parcel.readString(),
                name = parcel.readString(),
                mobile = parcel.readString(),
                email = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdateProfileParam?> {
            return arrayOfNulls(size)
        }
    }
}
