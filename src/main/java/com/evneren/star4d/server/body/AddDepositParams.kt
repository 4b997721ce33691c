/*
 * Groups the fields of a deposit request: bank, payment gateway, amount, telco, prepaid pin,
 * receipt and signature, all nullable strings. Gson serializes them under their SerializedName
 * keys, and the object moves between Android components as a Parcelable. writeToParcel and
 * createFromParcel pass all seven strings in one shared order, so a new field must go at the same
 * position in both.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddDepositParams(

        @SerializedName("bank_id")
        private var bankId: String? = null,

        @SerializedName("payment_gateway_code")
        private var paymentGatewayCode: String? = null,

        @SerializedName("amount")
        private var amount: String? = null,

        @SerializedName("telco")
        private var telco: String? = null,

        @SerializedName("prepaid_pin")
        private var prepaidPin: String? = null,

        @SerializedName("receipt")
        private var receipt: String? = null,

        @SerializedName("signature")
        private var signature: String? = null

        
) : Parcelable {


    fun getAmount(): String? {
        return amount
    }

    fun getBankId(): String? {
        return this.bankId
    }

    fun getPaymentGatewayCode(): String? {
        return paymentGatewayCode
    }


    /**
     * The amount is kept as a string, so no number parsing or range check happens here, and
     * whatever text the caller passes is what gets sent.
     */
    fun setAmount(amount: String?) {
        this.amount = amount
    }

    fun setBankId(bankId: String?) {
        this.bankId = bankId
    }

    fun setPaymentGatewayCode(paymentGatewayCode: String?) {
        this.paymentGatewayCode = paymentGatewayCode
    }

    fun setReceipt(receipt: String?) {
        this.receipt = receipt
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
        writeString(paymentGatewayCode)
        writeString(amount)
        // telco and prepaidPin have no setters, so only the constructor fills them, but they still
        // take their slots in the parcel order.
        writeString(telco)
        writeString(prepaidPin)
        writeString(receipt)
        writeString(signature)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<AddDepositParams> {
            // Each readString call consumes the next string in the parcel, so these named
            // arguments must follow the write order from bankId through signature.
            override fun createFromParcel(parcel: Parcel): AddDepositParams {
                return AddDepositParams(
                        bankId = parcel.readString(),
                        paymentGatewayCode = parcel.readString(),
                        amount = parcel.readString(),
                        telco = parcel.readString(),
                        prepaidPin = parcel.readString(),
                        receipt = parcel.readString(),
                        signature = parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AddDepositParams>(size)
        }

    }
}
