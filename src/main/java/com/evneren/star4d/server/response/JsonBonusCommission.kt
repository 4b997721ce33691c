/*
 * Holds the BonusCommissionCover from a reply's "data" member. It is parceled as a presence flag
 * plus the cover, and the parcel constructor reads them back in the same order.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonBonusCommission(

    @SerializedName("data")
    val data: BonusCommissionCover?,

    ) : RootResponse(), Parcelable {

    companion object CREATOR : Parcelable.Creator<JsonBonusCommission> {
        override fun createFromParcel(parcel: Parcel): JsonBonusCommission {
            return JsonBonusCommission(parcel)
        }

        override fun newArray(size: Int): Array<JsonBonusCommission?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * parcelableCreator finds BonusCommissionCover's creator by type; it runs only when the flag
     * it read is non-zero.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<BonusCommissionCover>().createFromParcel(parcel),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The cover writes its own fields after the 1, so their layout must match what its creator
     * reads back.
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
