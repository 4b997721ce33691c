/*
 * Carries the target mobile, amount and target id for a wallet transfer request, with Gson mapping
 * each property to its snake_case JSON key. It also round-trips through an Android Parcel, where
 * writeToParcel and createFromParcel must handle the three strings in the same order.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransferUserWalletParams(

    @SerializedName("target_mobile")
    var targetMobile: String? = null,

    @SerializedName("amount")
    var amount: String? = null,

    @SerializedName("target_id")
    var targetId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is mobile, amount, id, and createFromParcel reads in exactly this order, so
     * reordering either side swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(targetMobile)
        parcel.writeString(amount)
        parcel.writeString(targetId)
    }

    companion object CREATOR : Parcelable.Creator<TransferUserWalletParams> {
        override fun createFromParcel(parcel: Parcel): TransferUserWalletParams {
            return TransferUserWalletParams(
                targetMobile = parcel.readString(),
                amount = parcel.readString(),
                targetId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransferUserWalletParams?> {
            return arrayOfNulls(size)
        }
    }
}
