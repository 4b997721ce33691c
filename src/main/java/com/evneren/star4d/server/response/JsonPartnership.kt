/*
 * Wraps a PartnershipCover from the response's "data" key as a Parcelable response object.
 * writeToParcel emits a presence flag and then the cover, and CREATOR rebuilds an instance through
 * the parcel constructor, which expects that exact layout.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JsonPartnership(

    @SerializedName("data") val data: PartnershipCover?,

    ) : RootResponse(), Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PartnershipCover.CREATOR.createFromParcel(parcel)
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

    /**
     * Returns 0, so no special contents flags are reported for this object's parcel.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<JsonPartnership> {
        override fun createFromParcel(parcel: android.os.Parcel): JsonPartnership =
            JsonPartnership(parcel)

        override fun newArray(size: Int): Array<JsonPartnership?> = arrayOfNulls(size)
    }
}
