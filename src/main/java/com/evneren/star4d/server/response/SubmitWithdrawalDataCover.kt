/*
 * Holds the wallet and balance returned for a submitted withdrawal, filled by Gson from the JSON
 * keys "wallet" and "balance". It is Parcelable so it can be passed between Android components.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class SubmitWithdrawalDataCover(

        @SerializedName("wallet")
        val wallet: String?,

        @SerializedName("balance")
        val balance: Num?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubmitWithdrawalDataCover> {
        override fun createFromParcel(parcel: Parcel): SubmitWithdrawalDataCover {
            return SubmitWithdrawalDataCover(parcel)
        }

        override fun newArray(size: Int): Array<SubmitWithdrawalDataCover?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the wallet string and then the balance, in the same order writeToParcel wrote them. A
     * null balance written by writeParcelable comes back as null, and the class loader lets the
     * Num type be resolved.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(SubmitWithdrawalDataCover::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wallet)
        parcel.writeParcelable(balance, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

}
