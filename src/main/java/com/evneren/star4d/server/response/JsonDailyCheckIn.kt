/*
 * Moves a daily check-in response's "data" object across an Android Parcel. The write side emits 0
 * for absent data or 1 plus the nested fields, and the read side checks that int before asking for
 * DailyCheckInCover's creator to read the rest.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class JsonDailyCheckIn(
        @SerializedName("data") val data: DailyCheckInCover?
) : RootResponse(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        data.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<JsonDailyCheckIn> {
        /**
         * parcelableCreator resolves DailyCheckInCover's CREATOR from its type.
         */
        override fun createFromParcel(source: Parcel): JsonDailyCheckIn = JsonDailyCheckIn(
                if (source.readInt() == 0) null else parcelableCreator<DailyCheckInCover>().createFromParcel(source)
        )

        override fun newArray(size: Int): Array<JsonDailyCheckIn?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonDailyCheckIn> = Creator()
    }
}
