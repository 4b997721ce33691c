/*
 * Holds the BetCover from a reply's "data" member and round-trips it through a Parcel, with a
 * presence flag written ahead of the cover's fields.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonBet(

    @SerializedName("data")
    val data: BetCover?,

    ) : RootResponse(), Parcelable {
    companion object CREATOR : Parcelable.Creator<JsonBet> {
        override fun createFromParcel(parcel: Parcel): JsonBet {
            return JsonBet(parcel)
        }

        override fun newArray(size: Int): Array<JsonBet?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * parcelableCreator looks up BetCover's creator by type; it is reached only after a non-zero
     * flag, so a null cover costs one int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<BetCover>().createFromParcel(parcel),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null writes 0 and nothing else, which matches the constructor's early null.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }


}
