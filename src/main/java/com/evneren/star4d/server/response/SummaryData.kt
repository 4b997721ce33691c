/*
 * Holds a label and numeric value pair filled by Gson, made Parcelable with a hand-written null
 * marker for the value.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class SummaryData(

    @SerializedName("label")
    val label: String?,

    @SerializedName("value")
    val value: Num?,

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SummaryData> {
        override fun createFromParcel(parcel: Parcel): SummaryData {
            return SummaryData(parcel)
        }

        override fun newArray(size: Int): Array<SummaryData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the label and then an int flag. Zero gives a null value, and any other number makes
     * Num.CREATOR read the value from the bytes that follow.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { Num.CREATOR.createFromParcel(parcel) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // Writes 1 before a present value and 0 for null, matching the flag the Parcel constructor
        // checks. The Num is written without its class name.
        if (value != null) {
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

}
