/*
 * Wraps the version response, with "data" mapped to an optional AppVersionCover, and parcels it
 * with a flag int ahead of the cover. The field is a var, so the cover can be swapped after
 * parsing.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JsonGetVersion(
    @SerializedName("data") var `data`: AppVersionCover?
) : RootResponse(), Parcelable {

    override fun describeContents(): Int = 0

    // Presence flag followed by the cover itself
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets the null check and the write see the same
        // cover.
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        data.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<JsonGetVersion> {
        override fun createFromParcel(parcel: Parcel) = JsonGetVersion(
            if (parcel.readInt() == 0) null else AppVersionCover.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<JsonGetVersion?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonGetVersion> = Creator()
    }
}
