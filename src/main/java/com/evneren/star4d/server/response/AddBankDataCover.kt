/*
 * Holds a bank name, holder name and account number that Gson maps from JSON, and makes them
 * Parcelable by writing and reading the three strings in one fixed order.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddBankDataCover(

    @SerializedName("bank_name")
    val bankName: String?,

    @SerializedName("bank_holder_name")
    val bankHolderName: String?,

    @SerializedName("bank_acc_no")
    val bankAccNo: String?

) : Parcelable {
    /**
     * The order must match writeToParcel: name, holder name, then account number. A null string
     * written by writeString comes back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankName)
        parcel.writeString(bankHolderName)
        parcel.writeString(bankAccNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddBankDataCover> {
        override fun createFromParcel(parcel: Parcel): AddBankDataCover {
            return AddBankDataCover(parcel)
        }

        override fun newArray(size: Int): Array<AddBankDataCover?> {
            return arrayOfNulls(size)
        }
    }
}
