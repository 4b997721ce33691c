/*
 * Base API response with a message and a numeric code, open for subclassing. It is parcelled with
 * a presence flag because writeInt takes a plain int and cannot carry a null code.
 */
package com.evneren.errortracker

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class RootResponse(
    @SerializedName("message") var message: String? = null,
    @SerializedName("code") var code: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // A leading 0/1 marks whether the nullable code follows
        val code = code
        // For code = 404 the parcel gets 1 then 404. For null it gets only 0, so the reader has no
        // extra value to consume.
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RootResponse> {
        /**
         * Reads the flag first and reads the following int only when the flag is nonzero. The
         * result is always a base RootResponse instance.
         */
        override fun createFromParcel(parcel: Parcel): RootResponse = RootResponse(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )
        override fun newArray(size: Int): Array<RootResponse?> = arrayOfNulls(size)
    }
}
