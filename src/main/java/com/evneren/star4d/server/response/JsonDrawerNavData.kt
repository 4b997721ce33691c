/*
 * Parcels the "data" object of a DrawerNavData response. The first int written is a presence flag
 * that Creator reads back before deciding whether DrawerNavDataCover.CREATOR reads the following
 * values, so writer and reader must change together.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JsonDrawerNavData(
        @SerializedName("data") val data: DrawerNavDataCover?
) : RootResponse(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        data.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<JsonDrawerNavData> {
        override fun createFromParcel(source: Parcel): JsonDrawerNavData = JsonDrawerNavData(
                if (source.readInt() == 0) null else DrawerNavDataCover.CREATOR.createFromParcel(source)
        )

        /**
         * arrayOfNulls yields size null slots for the platform to fill.
         */
        override fun newArray(size: Int): Array<JsonDrawerNavData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonDrawerNavData> = Creator()
    }
}
