/*
 * Wraps the lottery_data list from a server response and parcels it. The layout is a presence int
 * for the list, its size, then a presence int for each element followed by that element's own
 * data. Elements are written by LotteryData.writeToParcel and read back by LotteryData.CREATOR, so
 * this layout also depends on LotteryData keeping its own read and write in step.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LotteryResultCover(

    @SerializedName("lottery_data")
    val lotteryData: ArrayList<LotteryData?>?

) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // For example, the list [a, null] is written as 1, 2, 1, a's fields, 0. Reading it
            // gives size 2, and the loop adds a and then null.
            val size = parcel.readInt()
            ArrayList<LotteryData?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else LotteryData.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag and size, then each element with its own presence flag
        if (lotteryData == null) {
            parcel.writeInt(0)
            // Returning here leaves only the 0 flag, and the constructor reads nothing more when
            // it sees that flag.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(lotteryData.size)
        for (data in lotteryData) {
            if (data == null) {
                parcel.writeInt(0)
                continue
            }
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LotteryResultCover> {
        override fun createFromParcel(parcel: Parcel): LotteryResultCover {
            return LotteryResultCover(parcel)
        }

        override fun newArray(size: Int): Array<LotteryResultCover?> {
            return arrayOfNulls(size)
        }
    }

}
