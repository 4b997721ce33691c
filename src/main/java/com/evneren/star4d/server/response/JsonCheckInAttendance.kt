/*
 * Carries a CheckInAttendanceCover from the JSON "data" member and moves it through a Parcel. The
 * parcel constructor reads back the presence int and the cover that writeToParcel wrote.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonCheckInAttendance(

    @SerializedName("data")
    val data: CheckInAttendanceCover?
) : RootResponse(),Parcelable {

    companion object CREATOR : Parcelable.Creator<JsonCheckInAttendance> {
        override fun createFromParcel(parcel: Parcel): JsonCheckInAttendance {
            return JsonCheckInAttendance(parcel)
        }

        override fun newArray(size: Int): Array<JsonCheckInAttendance?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the flag first; the cover is built from the remaining bytes only when the flag is
     * non-zero.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<CheckInAttendanceCover>().createFromParcel(
            parcel
        ),
    )

    /**
     * A null cover writes only 0; otherwise 1 precedes the cover's own fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }
}
