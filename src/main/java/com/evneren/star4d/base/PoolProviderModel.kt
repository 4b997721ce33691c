/*
 * Parcels an image string, an optional draw-date long and a category string, in that order.
 */
package com.evneren.star4d.base

import android.os.Parcel
import android.os.Parcelable

data class PoolProviderModel(
    val poolImage: String?,
    val poolDrawDate: Long?,
    val poolCategory: String?
) : Parcelable {
    /**
     * This constructor is private. Nested entries in SpinnerProviderModelListData reach it through
     * CREATOR.createFromParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(poolImage)
        // A Long has no null form in a Parcel, so a 0 or 1 flag is written first and the long
        // follows only when it is present. For example, 42 writes 1, 42 and null writes 0.
        if (poolDrawDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(poolDrawDate)
        }
        parcel.writeString(poolCategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoolProviderModel> {
        override fun createFromParcel(parcel: Parcel): PoolProviderModel {
            return PoolProviderModel(parcel)
        }

        override fun newArray(size: Int): Array<PoolProviderModel?> {
            return arrayOfNulls(size)
        }
    }
}
