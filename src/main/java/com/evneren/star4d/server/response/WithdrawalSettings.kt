/*
 * Holds the server's withdrawal info text and parcels it as one nullable string.
 * WithdrawalMasterDataCover writes these fields inline after its own marker, so any field added
 * here must be written and read in the same order.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WithdrawalSettings(
    @SerializedName("info") val info: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(info)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawalSettings> {
        override fun createFromParcel(parcel: Parcel): WithdrawalSettings {
            return WithdrawalSettings(parcel.readString())
        }

        override fun newArray(size: Int): Array<WithdrawalSettings?> {
            return arrayOfNulls(size)
        }
    }

}
