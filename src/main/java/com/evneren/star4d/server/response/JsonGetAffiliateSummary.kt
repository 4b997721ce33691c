/*
 * Carries the "data" object of an affiliate summary response through a Parcel. writeToParcel
 * writes 0 and stops when data is null, or else 1 and then the nested summary's fields.
 * createFromParcel mirrors this, using parcelize's type-based creator lookup for
 * GetAffiliateSummaryCover.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonGetAffiliateSummary(
        @SerializedName("data") val data: GetAffiliateSummaryCover?
) : RootResponse(), Parcelable {
    /**
     * Returning 0 declares no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        data.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<JsonGetAffiliateSummary> {
        override fun createFromParcel(source: Parcel): JsonGetAffiliateSummary = JsonGetAffiliateSummary(
                if (source.readInt() == 0) null else parcelableCreator<GetAffiliateSummaryCover>().createFromParcel(source)
        )

        override fun newArray(size: Int): Array<JsonGetAffiliateSummary?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonGetAffiliateSummary> = Creator()
    }
}
