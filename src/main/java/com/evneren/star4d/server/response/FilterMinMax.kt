/*
 * Groups two optional MinMaxAmount limits, one under bank_min_max and one under
 * payment_gateway_min_max. Each is parcelled as a 0/1 presence int followed by the nested object.
 * createFromParcel reads the flags in the same order and calls MinMaxAmount.CREATOR only when a
 * flag is nonzero.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterMinMax(
    @SerializedName("bank_min_max")
    val bankMinMax: MinMaxAmount?,
    @SerializedName("payment_gateway_min_max")
    val paymentGatewayMinMax: MinMaxAmount?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (bankMinMax == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The fields are vals, so the smart cast after the null check needs no !!, unlike the
            // var fields of ErrorInfo.
            bankMinMax.writeToParcel(parcel, flags)
        }
        if (paymentGatewayMinMax == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            paymentGatewayMinMax.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilterMinMax> {
        override fun createFromParcel(parcel: Parcel): FilterMinMax {

            // The arguments are positional, so bankMinMax must stay first to match the write
            // order; swapping them would give each field the other's bytes.
            return FilterMinMax(
                parcel.readInt().let {
                    if (it != 0) {
                        MinMaxAmount.CREATOR.createFromParcel(parcel)
                    } else null
                },
                parcel.readInt().let {
                    if (it != 0) {
                        MinMaxAmount.CREATOR.createFromParcel(parcel)
                    } else null
                }

            )
        }

        override fun newArray(size: Int): Array<FilterMinMax?> {
            return arrayOfNulls(size)
        }
    }
}
