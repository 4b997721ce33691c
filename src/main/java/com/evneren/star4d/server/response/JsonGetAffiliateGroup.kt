/*
 * Parcels an affiliate-group response whose "data" is a nullable list of nullable items. The list
 * is written as a presence flag, a count, and then one flag per element followed by that element's
 * fields when present. createFromParcel reads the same sequence to rebuild the list and keeps null
 * items in their positions.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonGetAffiliateGroup(
        @SerializedName("data") val data: ArrayList<GetAffiliateGroupData?>?
) : RootResponse(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
            return
        }
        // presence flag, then size, then each element with its own presence flag
        dest.writeInt(1)
        // The count tells the reader how many element records follow; for example, [a, null]
        // writes 1, 2, 1, a's fields, 0.
        dest.writeInt(data.size)
        for (item in data) {
            if (item == null) {
                dest.writeInt(0)
                continue
            }
            dest.writeInt(1)
            item.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<JsonGetAffiliateGroup> {
        override fun createFromParcel(source: Parcel): JsonGetAffiliateGroup {
            var list: ArrayList<GetAffiliateGroupData?>? = null
            // A flag of 1 with size 0 rebuilds an empty list, which stays distinct from null data.
            if (source.readInt() != 0) {
                val size = source.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(if (source.readInt() == 0) null else parcelableCreator<GetAffiliateGroupData>().createFromParcel(source))
                }
            }
            return JsonGetAffiliateGroup(list)
        }

        override fun newArray(size: Int): Array<JsonGetAffiliateGroup?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonGetAffiliateGroup> = Creator()
    }
}
