/*
 * Parcels its two nullable strings in a fixed order, amount then bankAccountId, with the Gson
 * names given by the annotations; createFromParcel reads them back in that order.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Request body for a withdrawal: the amount, as a string like the other wallet bodies, and the id
 * of the user's bank account that receives it.
 */
data class SubmitWithdrawalParams(

    @SerializedName("amount")
    var amount: String? = null,

    @SerializedName("bank_account_id")
    var bankAccountId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        parcel.writeString(amount)
        parcel.writeString(bankAccountId)
    }

    /**
     * The companion's name, CREATOR, yields the static field that Android's Parcel looks up;
     * newArray returns an array of nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<SubmitWithdrawalParams> {
        override fun createFromParcel(parcel: Parcel): SubmitWithdrawalParams {
            return SubmitWithdrawalParams(
                amount = parcel.readString(),
                bankAccountId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubmitWithdrawalParams?> {
            return arrayOfNulls(size)
        }
    }
}
