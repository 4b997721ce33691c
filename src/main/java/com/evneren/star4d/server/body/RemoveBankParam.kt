/*
 * Carries the two strings of a bank-removal request. Gson names them by their annotations, and
 * they pass between screens through a hand-written Parcelable whose writeToParcel and
 * createFromParcel handle the fields in the same order.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Request body for removing one of the user's bank accounts. The signature is made over the same
 * id string that is sent as bankAccountId.
 */
data class RemoveBankParam(

    @SerializedName("bank_account_id")
    var bankAccountId: String? = null,

    @SerializedName("signature")
    var deleteSignature: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel.
        parcel.writeString(bankAccountId)
        parcel.writeString(deleteSignature)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up;
     * readString returns null where null was written, so unset fields survive the trip.
     */
    companion object CREATOR : Parcelable.Creator<RemoveBankParam> {
        override fun createFromParcel(parcel: Parcel): RemoveBankParam {
            return RemoveBankParam(
                bankAccountId = parcel.readString(),
                deleteSignature = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RemoveBankParam?> {
            return arrayOfNulls(size)
        }
    }
}
