/*
 * Groups two optional AdditionalInfo entries, keyed bank and payment_gateway, and parcels each as
 * a 1/0 presence flag followed, when 1, by that object's own parcel data. createFromParcel reads
 * bank first and paymentGateway second, mirroring writeToParcel.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DepositSettings(
    @SerializedName("bank")
    val bank: AdditionalInfo?,

    @SerializedName("payment_gateway")
    val paymentGateway: AdditionalInfo?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositSettings> = object : Parcelable.Creator<DepositSettings> {
            override fun createFromParcel(parcel: Parcel): DepositSettings {
                // A 0 flag means nothing else was written for this field, so the next int read
                // belongs to paymentGateway.
                val bank = if (parcel.readInt() == 0)
                    null
                else
                    AdditionalInfo.CREATOR.createFromParcel(parcel)
                val paymentGateway = if (parcel.readInt() == 0)
                    null
                else
                    AdditionalInfo.CREATOR.createFromParcel(parcel)
                return DepositSettings(bank, paymentGateway)
            }

            override fun newArray(size: Int): Array<DepositSettings?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // let yields the Unit of writeToParcel rather than null, so the elvis writes 0 only
            // for a null bank.
            bank?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)

            paymentGateway?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
        }
    }
}
