/*
 * Parcels a check-box flag and an optional URL. writeToParcel and the Parcel constructor both use
 * the order int, then string, so a round trip restores both values.
 */
package com.evneren.star4d.base

import android.os.Parcel
import android.os.Parcelable

data class DailyCheckInModel(val showCheckBox:Boolean = false, val url:String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nonzero int reads back as true.
        parcel.writeInt(if (showCheckBox) 1 else 0)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyCheckInModel> {
        override fun createFromParcel(parcel: Parcel): DailyCheckInModel {
            return DailyCheckInModel(parcel)
        }

        override fun newArray(size: Int): Array<DailyCheckInModel?> {
            return arrayOfNulls(size)
        }
    }

}
