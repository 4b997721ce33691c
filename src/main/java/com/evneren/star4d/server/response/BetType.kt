/*
 * Models a bet-type entry whose JSON keys B, S and A map to big, small and a, and makes it
 * Parcelable with the same scheme. The strings are written directly, and the nested AData is
 * preceded by a 0/1 presence flag, all read back in the same order.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BetType(
    @SerializedName("B") val big: String?,
    @SerializedName("S") val small: String?,
    @SerializedName("A") val a: AData?,
) : Parcelable {
    /**
     * The reads must mirror writeToParcel's order, and a flag of 0 leaves a null without reading
     * any AData.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else AData.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(big)
        parcel.writeString(small)
        parcel.writeNullable(a, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BetType> {
        override fun createFromParcel(parcel: Parcel): BetType {
            return BetType(parcel)
        }

        override fun newArray(size: Int): Array<BetType?> {
            return arrayOfNulls(size)
        }
    }
}

// Writes a presence flag (0 or 1), followed by the value when present.
private fun Parcel.writeNullable(value: Parcelable?, flags: Int) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}
