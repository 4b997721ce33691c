/*
 * Holds the bank account fields sent when adding a bank. Gson writes each field under its
 * SerializedName key, and Android carries the object as a Parcelable. writeToParcel and
 * createFromParcel both use the order bankId, holder name, account number, signature. Changing one
 * without the other shifts values into the wrong fields. Every field may be null, and Parcel's
 * string calls carry a null through as null.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddBankParams(

        @SerializedName("bank_name")
        private var bankId: String? = null,

        @SerializedName("bank_holder_name")
        private var bankHolderName: String? = null,

        @SerializedName("bank_acc_no")
        private var bankAccountNo: String? = null,

        @SerializedName("signature")
        private var signature: String? = null
) : Parcelable {

    fun getBankAccountNo(): String? {
        return this.bankAccountNo
    }

    /**
     * Returns the value Gson writes under the key bank_name, so the JSON key and the Kotlin name
     * differ.
     */
    fun getBankId(): String? {
        return this.bankId
    }

    fun setBankAccountNo(bankAccountNo: String?) {
        this.bankAccountNo = bankAccountNo
    }

    fun setBankHolderName(bankHolderName: String?) {
        this.bankHolderName = bankHolderName
    }

    fun setBankId(bankId: String?) {
        this.bankId = bankId
    }

    fun setSignature(signature: String?) {
        this.signature = signature
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Save the object in the parcel
     */
    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        writeString(bankId)
        writeString(bankHolderName)
        writeString(bankAccountNo)
        writeString(signature)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddBankParams> {
            // Reads the four strings in the same order writeToParcel wrote them, and any of them
            // may come back null.
            override fun createFromParcel(parcel: Parcel): AddBankParams {
                return AddBankParams(
                    bankId = parcel.readString(),
                    bankHolderName = parcel.readString(),
                    bankAccountNo = parcel.readString(),
                    signature = parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AddBankParams>(size)
        }
    }
}
