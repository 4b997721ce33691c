/*
 * Carries two commission rate numbers and a title/value pair from server JSON, and writes and
 * reads them through a Parcel in constructor order, which both sides must keep.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class CommRateData(
    @SerializedName("comm_rate")
    val commRate: Num?,
    @SerializedName("downline_comm_rate")
    val downlineCommRate: Num?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("value")
    val value: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable Num is written as 0 for null, or as 1 followed by the Num's own fields,
        // which createFromParcel reads back with Num.CREATOR.
        commRate?.let { c -> dest.writeInt(1).let { c.writeToParcel(dest, flags) } } ?: dest.writeInt(0)
        downlineCommRate?.let { c -> dest.writeInt(1).let { c.writeToParcel(dest, flags) } } ?: dest.writeInt(0)
        dest.writeString(title)
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommRateData> {
        override fun createFromParcel(parcel: Parcel) = CommRateData(
            if (parcel.readInt() == 0) null else Num.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Num.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<CommRateData?> = arrayOfNulls(size)
    }
}
