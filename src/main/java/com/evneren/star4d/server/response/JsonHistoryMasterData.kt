/*
 * Holds a response whose "data" key is a nullable list of HistoryMasterDataCover items, which may
 * contain null entries, and parcels it. The layout is a list flag, the size, then a flag before
 * each item followed by that item's fields. The Creator consumes ints in exactly that order, so
 * both sides must change together. Only the list takes part in equality and hashing.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonHistoryMasterData(
    @SerializedName("data") val `data`: ArrayList<HistoryMasterDataCover?>?
) : RootResponse() , Parcelable {

    override fun hashCode(): Int  = data?.hashCode() ?: 0
    override fun equals(other: Any?): Boolean {
        if (other !is JsonHistoryMasterData) {
            return false
        }
        // List equality compares item by item, so two lists with nulls in the same positions are
        // equal.
        return other.data == data
    }

    override fun describeContents(): Int  = 0

    // Presence flag, then the size, then a presence flag before each element
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(data.size)
        for (cover in data) {
            if (cover == null) {
                parcel.writeInt(0)
                continue
            }
            parcel.writeInt(1)
            cover.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<JsonHistoryMasterData> {
        override fun createFromParcel(parcel: Parcel): JsonHistoryMasterData {
            var list: ArrayList<HistoryMasterDataCover?>? = null
            if (parcel.readInt() != 0) {
                // The size is read only after a non-zero flag; an empty list writes 1, 0 and reads
                // back as empty, not null.
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(if (parcel.readInt() == 0) null else parcelableCreator<HistoryMasterDataCover>().createFromParcel(parcel))
                }
            }
            return JsonHistoryMasterData(list)
        }

        override fun newArray(size: Int): Array<JsonHistoryMasterData?>  = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonHistoryMasterData> = Creator()
    }
}
