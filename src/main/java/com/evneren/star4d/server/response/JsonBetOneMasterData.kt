/*
 * Carries the BetOneMasterDataCover from a reply's "data" member across Parcel boundaries.
 * writeToParcel and the parcel constructor must stay in step, with the flag int first and the
 * cover's fields second.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class JsonBetOneMasterData(

    @SerializedName("data")
    val data: BetOneMasterDataCover?

) : RootResponse(), Parcelable {

    /**
     * createFromParcel hands the parcel to the secondary constructor; newArray returns size null
     * slots for Android to fill.
     */
    companion object CREATOR : Parcelable.Creator<JsonBetOneMasterData> {
        override fun createFromParcel(parcel: Parcel): JsonBetOneMasterData {
            return JsonBetOneMasterData(parcel)
        }

        override fun newArray(size: Int): Array<JsonBetOneMasterData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any non-zero flag counts as present, though writeToParcel only ever writes 1.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<BetOneMasterDataCover>().createFromParcel(
            parcel
        ),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Dropping or moving the flag write here would break the constructor, which expects the flag
     * before the cover.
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
