/*
 * Parcels the "data" object of a GetCommPlan response. A single int flag comes first, 0 for null
 * and 1 when GetCommPlanCover's fields follow; the creator reads it and then lets that type's own
 * creator rebuild the nested object.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonGetCommPlan(
        @SerializedName("data") val data: GetCommPlanCover?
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

    class Creator : Parcelable.Creator<JsonGetCommPlan> {
        /**
         * Reading must consume exactly the values writeToParcel wrote, or later values in the same
         * parcel are misread.
         */
        override fun createFromParcel(source: Parcel): JsonGetCommPlan = JsonGetCommPlan(
                if (source.readInt() == 0) null else parcelableCreator<GetCommPlanCover>().createFromParcel(source)
        )

        override fun newArray(size: Int): Array<JsonGetCommPlan?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonGetCommPlan> = Creator()
    }
}
