/*
 * Holds a reward's name and gift text and passes them between Android components as a Parcelable
 * made of two strings.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AttendanceGiftDetail(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("gift")
    val gift: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name before gift, and the private constructor reads them back in that same order. A
     * null string round-trips as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.gift)
    }

    private constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        gift = parcel.readString(),
    )

    companion object {
        // @JvmField makes CREATOR a static field, which is where Android looks for it.
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttendanceGiftDetail> {
            override fun createFromParcel(parcel: Parcel): AttendanceGiftDetail {
                return AttendanceGiftDetail(parcel)
            }

            override fun newArray(size: Int): Array<AttendanceGiftDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
