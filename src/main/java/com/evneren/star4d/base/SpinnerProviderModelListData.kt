/*
 * Parcels a list of nullable PoolProviderModel entries. writeToParcel writes the count and then,
 * for each entry, either a 0 flag for null or a 1 flag followed by that model's own fields.
 * CREATOR reads the same layout back into a new list.
 */
package com.evneren.star4d.base

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SpinnerProviderModelListData(
    var poolImage: ArrayList<PoolProviderModel?> = arrayListOf()
) : Parcelable {
    /**
     * This constructor reads nothing from the parcel and only yields an empty list. CREATOR has
     * already consumed the entries before calling it.
     */
    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(poolImage.size)
        poolImage.forEach { poolProviderModel ->
            if (poolProviderModel == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The nested fields are written inline, so the reader must call
                // PoolProviderModel's CREATOR at the same position.
                poolProviderModel.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpinnerProviderModelListData> {
        override fun createFromParcel(parcel: Parcel): SpinnerProviderModelListData {
            val size = parcel.readInt()
            val poolImages = arrayListOf<PoolProviderModel?>()
            // For the list [model, null], the layout is 2, 1, model fields, 0, and the loop
            // rebuilds both slots in order.
            for (i in 0 until size) {
                if (parcel.readInt() != 0) {
                    poolImages.add(PoolProviderModel.createFromParcel(parcel))
                } else {
                    poolImages.add(null)
                }
            }
            // The list is assigned through the var property, because the Parcel constructor does
            // not set it.
            return SpinnerProviderModelListData(parcel).apply {
                this.poolImage = poolImages
            }
        }

        override fun newArray(size: Int): Array<SpinnerProviderModelListData?> {
            return arrayOfNulls(size)
        }
    }

}
