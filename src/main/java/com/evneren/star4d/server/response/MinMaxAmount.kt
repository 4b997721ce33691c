/*
 * Holds a minimum and maximum Num from the server and parcels them. It does this through
 * Parcel.writeParcelable and readParcelable, which record each value's class name ahead of its
 * data and also handle null values.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class MinMaxAmount(

    @SerializedName("min")
    val min: Num?,

    @SerializedName("max")
    val max: Num?

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(MinMaxAmount::class.java.classLoader),
        parcel.readParcelable(MinMaxAmount::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(min, flags)
        parcel.writeParcelable(max, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinMaxAmount> {
        override fun createFromParcel(parcel: Parcel): MinMaxAmount {
            return MinMaxAmount(parcel)
        }

        override fun newArray(size: Int): Array<MinMaxAmount?> {
            return arrayOfNulls(size)
        }
    }
}
