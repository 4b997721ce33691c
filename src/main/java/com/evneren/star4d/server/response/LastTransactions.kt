/*
 * Describes one recent transaction with four nullable strings from JSON. They are written to a
 * Parcel and read back by position, so the write and read sequences must stay in constructor
 * order.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LastTransactions (
    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("transaction_type")
    val transactionType: String?,

    @SerializedName("amount")
    val amount: String?,

    @SerializedName("type")
    val type: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is createdAt, transactionType, amount, type. Reordering, adding or removing a
     * field means changing createFromParcel the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createdAt)
        dest.writeString(transactionType)
        dest.writeString(amount)
        dest.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<LastTransactions> {
        override fun createFromParcel(parcel: Parcel): LastTransactions {
            // Each readString restores the matching written string, null included. The four calls
            // fill the constructor parameters in order.
            return LastTransactions(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LastTransactions?> {
            return arrayOfNulls(size)
        }
    }
}
