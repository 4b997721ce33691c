/*
 * Holds a ReferralCover parsed from the "data" key and makes the whole response Parcelable. A
 * missing cover is stored as a single 0 int; otherwise 1 is written and the cover writes itself,
 * and the constructor reverses both steps.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonReferral(

    @SerializedName("data") val data: ReferralCover?,

    ) : RootResponse(), Parcelable {
    /**
     * Reads are positional, so any change to the write layout must be matched here.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ReferralCover>().createFromParcel(parcel)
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

    companion object CREATOR : Parcelable.Creator<JsonReferral> {
        override fun createFromParcel(parcel: android.os.Parcel): JsonReferral =
            JsonReferral(parcel)

        override fun newArray(size: Int): Array<JsonReferral?> = arrayOfNulls(size)
    }
}
