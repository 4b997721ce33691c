/*
 * Moves the "data" object of a GetDownline response through an Android Parcel. The writer puts 1
 * before GetDownlineCover's fields, or only 0 when data is null. The reader checks that int and
 * returns either null or a cover built by its parcelize creator.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonGetDownline(
        @SerializedName("data") val data: GetDownlineCover?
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

    class Creator : Parcelable.Creator<JsonGetDownline> {
        override fun createFromParcel(source: Parcel): JsonGetDownline = JsonGetDownline(
                if (source.readInt() == 0) null else parcelableCreator<GetDownlineCover>().createFromParcel(source)
        )

        /**
         * Returns size null slots for Parcel to fill when reading arrays of this type.
         */
        override fun newArray(size: Int): Array<JsonGetDownline?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonGetDownline> = Creator()
    }
}
