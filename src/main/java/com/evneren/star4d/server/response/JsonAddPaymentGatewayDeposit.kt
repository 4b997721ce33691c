/*
 * Wraps a reply whose JSON "data" member holds a PaymentGatewayDepositCover and lets it travel in
 * a Parcel. writeToParcel and the parcel constructor share one layout: an int presence flag first,
 * then the cover's own fields only when the flag is set.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JsonAddPaymentGatewayDeposit(

    @SerializedName("data")
    val data: PaymentGatewayDepositCover?

) : RootResponse(), Parcelable {

    companion object CREATOR : Parcelable.Creator<JsonAddPaymentGatewayDeposit> {
        override fun createFromParcel(parcel: Parcel): JsonAddPaymentGatewayDeposit {
            return JsonAddPaymentGatewayDeposit(parcel)
        }

        override fun newArray(size: Int): Array<JsonAddPaymentGatewayDeposit?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the flag before anything else, mirroring writeToParcel; any non-zero flag builds the
     * cover from the rest of the parcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PaymentGatewayDepositCover.CREATOR.createFromParcel(
            parcel
        )
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null cover writes the single int 0 and nothing more, so the reader stops after one
        // int.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }
}
