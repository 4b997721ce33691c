/*
 * Carries a SubmitWithdrawalDataCover from the "data" key and turns the response into a
 * Parcelable. Writing puts an int presence flag before the cover, and the secondary constructor,
 * reached through CREATOR, reads the flag and then the cover in that order.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JsonSubmitWithdrawal(
    @SerializedName("data") val data: SubmitWithdrawalDataCover?,
) : RootResponse(), Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SubmitWithdrawalDataCover.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nested cover follows
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray gives an array of nulls;
     * for example, size 2 yields [null, null].
     */
    companion object CREATOR : Parcelable.Creator<JsonSubmitWithdrawal> {
        override fun createFromParcel(parcel: Parcel): JsonSubmitWithdrawal {
            return JsonSubmitWithdrawal(parcel)
        }

        override fun newArray(size: Int): Array<JsonSubmitWithdrawal?> {
            return arrayOfNulls(size)
        }
    }
}
