/*
 * Passes a check-box flag and an optional URL between Android components by writing them to a
 * Parcel and reading them back in the same order.
 */
package com.evneren.star4d.base

import android.os.Parcel
import android.os.Parcelable

data class BottomDialogWebViewModel(val showCheckBox: Boolean = false, val url: String? = null) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is written as 1 and false as 0; the Parcel constructor treats any nonzero int as
        // true.
        parcel.writeInt(if (showCheckBox) 1 else 0)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomDialogWebViewModel> {
        override fun createFromParcel(parcel: Parcel): BottomDialogWebViewModel {
            return BottomDialogWebViewModel(parcel)
        }

        override fun newArray(size: Int): Array<BottomDialogWebViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
