/*
 * Holds a MasterDataCover parsed by Gson from the "data" key and makes the response Parcelable.
 * The parcel holds an int flag, then the cover only when present, and the secondary constructor
 * reads them back in that same order.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JsonMasterData(

    @SerializedName("data") val data: MasterDataCover?,

    ) : RootResponse(), Parcelable {
    /**
     * Mirrors writeToParcel: a flag of 0 yields null, and any other value reads a cover from the
     * bytes that follow.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MasterDataCover.CREATOR.createFromParcel(parcel)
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

    companion object CREATOR : Parcelable.Creator<JsonMasterData> {
        override fun createFromParcel(parcel: android.os.Parcel): JsonMasterData =
            JsonMasterData(parcel)

        override fun newArray(size: Int): Array<JsonMasterData?> = arrayOfNulls(size)
    }
}
