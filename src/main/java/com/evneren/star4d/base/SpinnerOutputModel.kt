/*
 * Parcels the outcome of a selection, an optional PoolCategory and the chosen position, so it can
 * be returned between components.
 */
package com.evneren.star4d.base

import android.os.Parcel
import android.os.Parcelable
import unnamed.PoolCategory

data class SpinnerOutputModel(val dropDownType: PoolCategory?, val positionSelected: Int) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else enumValueOf<PoolCategory>(
            parcel.readString()!!
        ), parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is sent by name behind a presence flag, and enumValueOf turns it back into a
        // constant. A name that is not in PoolCategory throws IllegalArgumentException. For
        // example, null with position 3 writes 0, 3.
        if (dropDownType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(dropDownType.name)
        }
        parcel.writeInt(positionSelected)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpinnerOutputModel> {
        override fun createFromParcel(parcel: Parcel): SpinnerOutputModel {
            return SpinnerOutputModel(parcel)
        }

        override fun newArray(size: Int): Array<SpinnerOutputModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * type and position are read-only aliases of the two constructor properties.
     */
    val type get() = dropDownType
    val position get() = positionSelected
}
