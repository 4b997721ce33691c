/*
 * Holds a JSON-mapped key and an optional list of possibly-null Num entries, and carries them
 * across an Android Parcel. writeToParcel and Creator.createFromParcel must agree on one byte
 * sequence: the key string, a presence flag for the list, the list size, then for each element a
 * 0/1 flag followed by that element's own parceled data.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class NumberTypeByCategory(
    @SerializedName("key")
    val key: String?,
    @SerializedName("number_type")
    val numberType: ArrayList<Num?>?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NumberTypeByCategory> = Creator()
    }

    class Creator : Parcelable.Creator<NumberTypeByCategory> {
        override fun createFromParcel(source: Parcel): NumberTypeByCategory {
            val key = source.readString()
            var numberType: ArrayList<Num?>? = null
            // A leading 0 marks a null list
            if (source.readInt() != 0) {
                // The size is read only after a nonzero presence flag, mirroring writeToParcel,
                // which writes 1 before the size.
                val listSize = source.readInt()
                numberType = ArrayList(listSize)
                for (i in 0 until listSize) {
                    // A 0 flag yields a null entry; otherwise Num's CREATOR consumes what
                    // num.writeToParcel wrote, so a list [null, n] travels as 1, 2, 0, 1, then n's
                    // data.
                    numberType.add(if (source.readInt() == 0) null else Num.CREATOR.createFromParcel(source))
                }
            }
            return NumberTypeByCategory(key, numberType)
        }

        override fun newArray(size: Int): Array<NumberTypeByCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        if (numberType == null) {
            dest.writeInt(0)
            // Returning here skips the size and elements, matching the reader's flag check.
            return
        }
        dest.writeInt(1)
        dest.writeInt(numberType.size)
        for (num in numberType) {
            if (num == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                num.writeToParcel(dest, flags)
            }
        }
    }
}
