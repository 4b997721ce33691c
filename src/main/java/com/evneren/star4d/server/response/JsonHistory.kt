/*
 * Holds the history response, whose "data" key maps to an optional HistoryCover, and parcels it.
 * writeToParcel puts an int flag first and writes the cover after it only when the cover is
 * present; the Creator reads the flag and stops there when it is 0.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonHistory(
    @SerializedName("data") val `data`: HistoryCover?
) : RootResponse(), Parcelable {

    override fun describeContents(): Int = 0

    // Presence flag followed by the cover itself
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        data.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<JsonHistory> {
        /**
         * The cover's creator comes from parcelableCreator rather than from a CREATOR field named
         * in this code.
         */
        override fun createFromParcel(parcel: Parcel) = JsonHistory(
            if (parcel.readInt() == 0) null else parcelableCreator<HistoryCover>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<JsonHistory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonHistory> = Creator()
    }
}
