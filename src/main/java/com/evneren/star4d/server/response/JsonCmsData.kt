/*
 * Parcels the "data" payload of a CmsData response, which Gson fills from the "data" key. A
 * leading int marks presence: 0 ends the record with null data, and 1 hands the rest of the stream
 * to CmsDataCover.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JsonCmsData(
        @SerializedName("data") val data: CmsDataCover?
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

    class Creator : Parcelable.Creator<JsonCmsData> {
        /**
         * On a flag of 1 the nested CREATOR must consume exactly what data.writeToParcel wrote, or
         * later values in the parcel are misread.
         */
        override fun createFromParcel(source: Parcel): JsonCmsData = JsonCmsData(
                if (source.readInt() == 0) null else CmsDataCover.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<JsonCmsData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonCmsData> = Creator()
    }
}
