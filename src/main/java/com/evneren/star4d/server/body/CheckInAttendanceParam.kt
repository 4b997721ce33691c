/*
 * Wraps a single nullable id string, which Gson sends under the key id and which a Parcel carries
 * as one string, so a null id comes back as null.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckInAttendanceParam(
        @SerializedName("id")
        private var id: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Save the object in the parcel
     */
    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckInAttendanceParam> {
            // With one field there is no order to keep, but a second field would need matching
            // writes and reads.
            override fun createFromParcel(parcel: Parcel): CheckInAttendanceParam {
                return CheckInAttendanceParam(
                    id = parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CheckInAttendanceParam>(size)
        }
    }
}
