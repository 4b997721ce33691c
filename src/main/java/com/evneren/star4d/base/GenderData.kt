/*
 * Parcels an optional id string together with an optional string-resource label id.
 */
package com.evneren.star4d.base

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class GenderData(
    val id: String? = null,
    @StringRes val labelId: Int? = null
) : Parcelable {
    // labelId is preceded by a presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as a null string, and readString returns it as null.
        parcel.writeString(id)
        // The flag comes after id and before the label value, matching the read order. A null
        // labelId writes only 0, while 7 writes 1 and then 7.
        if (labelId == null) parcel.writeInt(0)
        else parcel.writeInt(1)
        labelId?.let { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenderData> {
        override fun createFromParcel(parcel: Parcel): GenderData {
            return GenderData(parcel)
        }

        override fun newArray(size: Int): Array<GenderData?> {
            return arrayOfNulls(size)
        }
    }

}
