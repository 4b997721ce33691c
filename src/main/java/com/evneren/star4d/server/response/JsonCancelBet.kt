/*
 * Wraps the CancelBetCover from a reply's "data" member and makes it Parcelable, encoding null as
 * a lone 0 and a present cover as 1 followed by its fields.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonCancelBet(

    @SerializedName("data")
    val data: CancelBetCover?,

) : RootResponse(),Parcelable {

    companion object CREATOR : Parcelable.Creator<JsonCancelBet> {
        override fun createFromParcel(parcel: Parcel): JsonCancelBet {
            return JsonCancelBet(parcel)
        }

        override fun newArray(size: Int): Array<JsonCancelBet?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the flag first and the cover second, the order writeToParcel uses; any non-zero flag
     * means present.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcelableCreator<CancelBetCover>().createFromParcel(parcel),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags goes unchanged to the cover's own writeToParcel.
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
