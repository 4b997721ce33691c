/*
 * Carries a ReBetCover from the "data" key and round-trips it through a Parcel. writeToParcel and
 * the Parcel constructor share one layout: an int flag, followed by the cover's own fields only
 * when the flag is 1.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonReBet(
    @SerializedName("data") val data: ReBetCover?,
) : RootResponse(), Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ReBetCover>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nested cover follows
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<JsonReBet> {
        override fun createFromParcel(parcel: android.os.Parcel): JsonReBet =
            JsonReBet(parcel)

        /**
         * Every slot starts null; for example, size 3 gives [null, null, null].
         */
        override fun newArray(size: Int): Array<JsonReBet?> = arrayOfNulls(size)
    }
}
