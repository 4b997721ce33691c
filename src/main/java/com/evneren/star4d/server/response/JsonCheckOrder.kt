/*
 * Carries the "data" object of a check-order response through an Android Parcel. writeToParcel
 * writes an int flag first, 0 for null or 1 followed by the nested object's fields, and Creator
 * reads that flag first, so both sides must keep the same order.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonCheckOrder(
        @SerializedName("data") val data: CheckOrderCover?
) : RootResponse(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        data.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<JsonCheckOrder> {
        override fun createFromParcel(source: Parcel): JsonCheckOrder = JsonCheckOrder(
                if (source.readInt() == 0) null else parcelableCreator<CheckOrderCover>().createFromParcel(source)
        )

        override fun newArray(size: Int): Array<JsonCheckOrder?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonCheckOrder> = Creator()
    }
}
