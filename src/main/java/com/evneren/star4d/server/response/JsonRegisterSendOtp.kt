/*
 * Holds a RegisterSendOtpCover from the "data" JSON key and makes the response Parcelable. It
 * writes an int flag and then the cover, and the constructor reads the flag and hands the rest to
 * the cover's CREATOR.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JsonRegisterSendOtp(

    @SerializedName("data") val data: RegisterSendOtpCover?

) : RootResponse(), Parcelable {
    /**
     * When data is null only the four-byte flag 0 is written, and nothing else is read back.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else RegisterSendOtpCover.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nested cover follows
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<JsonRegisterSendOtp> {
        override fun createFromParcel(parcel: android.os.Parcel): JsonRegisterSendOtp =
            JsonRegisterSendOtp(parcel)

        override fun newArray(size: Int): Array<JsonRegisterSendOtp?> = arrayOfNulls(size)
    }
}
