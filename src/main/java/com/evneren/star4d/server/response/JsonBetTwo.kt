/*
 * Wraps the BetTwoData from a reply's "data" member and parcels it by writing a presence int, then
 * the data's own fields when it is not null.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JsonBetTwo(

    @SerializedName("data")
    val data: BetTwoData?,

    ) : RootResponse(), Parcelable {

    /**
     * createFromParcel defers to the parcel constructor below; newArray gives an array of size
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<JsonBetTwo> {
        override fun createFromParcel(parcel: Parcel): JsonBetTwo {
            return JsonBetTwo(parcel)
        }

        override fun newArray(size: Int): Array<JsonBetTwo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Consumes the flag int first; BetTwoData is built from the parcel only when the flag is not
     * 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BetTwoData.CREATOR.createFromParcel(parcel),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Passes flags through unchanged to BetTwoData. With null data only 0 is written, and the
     * constructor then yields data = null without reading further.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

}
