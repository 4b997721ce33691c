/*
 * Wraps a UserCover from the "data" key and lets the response travel in a Parcel. The layout is an
 * int presence flag followed by the user cover, written by writeToParcel and read back by the
 * secondary constructor.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonRegister(

    @SerializedName("data") val data: UserCover?,

    ) : RootResponse(), Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<UserCover>().createFromParcel(parcel)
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

    companion object CREATOR : Parcelable.Creator<JsonRegister> {
        /**
         * Rebuilds through the Parcel constructor, so the parcel must be positioned at the start
         * of this object's bytes.
         */
        override fun createFromParcel(parcel: android.os.Parcel): JsonRegister =
            JsonRegister(parcel)

        override fun newArray(size: Int): Array<JsonRegister?> = arrayOfNulls(size)
    }
}
