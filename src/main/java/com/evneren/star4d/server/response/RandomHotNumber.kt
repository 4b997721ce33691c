/*
 * Pairs two optional Num values that Gson parses from hot_purchase and random_number, and makes
 * them Parcelable. Each value is written as a 0/1 flag followed, when present, by its own parcel
 * data, and Creator reads them back in the same order.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class RandomHotNumber(
    @SerializedName("hot_purchase")
    val hotPurchase: Num?,
    @SerializedName("random_number")
    val randomNumber: Num?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // With hotPurchase null and randomNumber present, the parcel holds 0, then 1 and the Num
        // data; the reader maps the first flag to null.
        if (hotPurchase == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            hotPurchase.writeToParcel(dest, flags)
        }
        if (randomNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            randomNumber.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<RandomHotNumber> {
        override fun createFromParcel(src: Parcel) = RandomHotNumber(
            if (src.readInt() == 0) {
                null
            } else {
                Num.CREATOR.createFromParcel(src)
            },
            if (src.readInt() == 0) {
                null
            } else {
                Num.CREATOR.createFromParcel(src)
            },
        )

        /**
         * Returns an all-null array of the requested size, as Parcelable.Creator requires for
         * arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<RandomHotNumber>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RandomHotNumber> = Creator()
    }
}
