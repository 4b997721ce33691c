/*
 * Wraps the single redirect link returned for a payment gateway deposit, read by Gson from its
 * JSON key, and makes it Parcelable.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentGatewayDepositCover(
    @SerializedName("payment_gateway_redirect_link")
    val paymentGatewayRedirectLink: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentGatewayDepositCover> {
        override fun createFromParcel(parcel: Parcel): PaymentGatewayDepositCover {
            // Only one string travels in the parcel; readString yields null if writeToParcel wrote
            // a null link.
            val paymentGatewayRedirectLink = parcel.readString()
            return PaymentGatewayDepositCover(paymentGatewayRedirectLink)
        }

        override fun newArray(size: Int): Array<PaymentGatewayDepositCover?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentGatewayRedirectLink)
    }
}
