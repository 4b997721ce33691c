/*
 * Writes the "data" object of a deposit master-data response into a Parcel and reads it back. One
 * int precedes the payload: 0 means data was null and nothing follows, and 1 means
 * DepositMasterDataCover's own fields follow, read back by its CREATOR.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JsonDepositMasterData(
        @SerializedName("data") val data: DepositMasterDataCover?
) : RootResponse(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Returning here leaves only the 0 flag, which the creator turns back into null.
        if (data == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        data.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<JsonDepositMasterData> {
        override fun createFromParcel(source: Parcel): JsonDepositMasterData = JsonDepositMasterData(
                if (source.readInt() == 0) null else DepositMasterDataCover.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<JsonDepositMasterData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonDepositMasterData> = Creator()
    }
}
