/*
 * Wraps a Bet2LotteryPoolCover taken from the reply's "data" member and parcels it as an int flag,
 * 0 for absent and 1 for present. The cover's own data follows the flag, and the parcel
 * constructor reads both back in that order.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonBet2LotteryPool(

    @SerializedName("data")
    val data: Bet2LotteryPoolCover?

) : RootResponse(), Parcelable {

    companion object CREATOR : Parcelable.Creator<JsonBet2LotteryPool> {
        override fun createFromParcel(parcel: Parcel): JsonBet2LotteryPool {
            return JsonBet2LotteryPool(parcel)
        }

        override fun newArray(size: Int): Array<JsonBet2LotteryPool?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Consumes the flag first; reading the cover without it would shift every later field by four
     * bytes.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<Bet2LotteryPoolCover>().createFromParcel(
            parcel
        ),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, data = null writes [0], while a present cover writes [1, cover fields...].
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
