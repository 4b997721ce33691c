/*
 * Holds one payment gateway's settings, parsed by Gson from the named JSON keys, and makes them
 * Parcelable so they can pass between Android components. createFromParcel reads the fields in
 * exactly the order writeToParcel writes them. The parcel carries no field names, so reordering,
 * adding or removing a field on one side without the other shifts every later read.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class PaymentGateway(
    @SerializedName("api_provider")
    val apiProvider: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("currencies")
    val currencies: String?,
    @SerializedName("extra_option")
    val extraOption: ExtraOption?,
    @SerializedName("gateway_code")
    val gatewayCode: String?,
    @SerializedName("icon_image")
    val iconImage: String?,
    @SerializedName("id")
    val id: Num?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("inactive_currencies")
    val inactiveCurrencies: String?,
    @SerializedName("last_modified_by")
    val lastModifiedBy: Num?,
    @SerializedName("max_amount")
    val maxAmount: Num?,
    @SerializedName("min_amount")
    val minAmount: Num?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("supported_bank")
    val supportedBank: ArrayList<String>?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("extra_info")
    val extraInfo: String?
) : Parcelable {
    /**
     * The companion object is named CREATOR, which the Android Parcelable contract requires for
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<PaymentGateway> {
        override fun createFromParcel(parcel: Parcel): PaymentGateway {
            val apiProvider = parcel.readString()
            val createdAt = parcel.readString()
            val currencies = parcel.readString()
            // ExtraOption is stored inline behind a 0/1 flag rather than through writeParcelable,
            // so this read must pair with the flag written in writeToParcel.
            val extraOption = if (parcel.readInt() == 0) null else ExtraOption.CREATOR.createFromParcel(parcel)
            val gatewayCode = parcel.readString()
            val iconImage = parcel.readString()
            // Num values go through readParcelable, which needs a class loader to rebuild them.
            // The matching writeParcelable records the class name and handles null on its own.
            val id = parcel.readParcelable<Num>(PaymentGateway::class.java.classLoader)
            val image = parcel.readString()
            val inactiveCurrencies = parcel.readString()
            val lastModifiedBy = parcel.readParcelable<Num>(PaymentGateway::class.java.classLoader)
            val maxAmount = parcel.readParcelable<Num>(PaymentGateway::class.java.classLoader)
            val minAmount = parcel.readParcelable<Num>(PaymentGateway::class.java.classLoader)
            val name = parcel.readString()
            val status = parcel.readString()
            // createStringArrayList pairs with writeStringList and returns null when a null list
            // was written.
            val supportedBank = parcel.createStringArrayList()
            val type = parcel.readString()
            val updatedAt = parcel.readString()
            val extraInfo = parcel.readString()

            return PaymentGateway(
                apiProvider,
                createdAt,
                currencies,
                extraOption,
                gatewayCode,
                iconImage,
                id,
                image,
                inactiveCurrencies,
                lastModifiedBy,
                maxAmount,
                minAmount,
                name,
                status,
                supportedBank,
                type,
                updatedAt,
                extraInfo
            )
        }

        override fun newArray(size: Int): Array<PaymentGateway?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiProvider)
        parcel.writeString(createdAt)
        parcel.writeString(currencies)
        // Copying the property to a local lets Kotlin smart-cast it to non-null inside the else
        // branch.
        val extraOption = extraOption
        if (extraOption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraOption.writeToParcel(parcel, flags)
        }
        parcel.writeString(gatewayCode)
        parcel.writeString(iconImage)
        parcel.writeParcelable(id, flags)
        parcel.writeString(image)
        parcel.writeString(inactiveCurrencies)
        parcel.writeParcelable(lastModifiedBy, flags)
        parcel.writeParcelable(maxAmount, flags)
        parcel.writeParcelable(minAmount, flags)
        parcel.writeString(name)
        parcel.writeString(status)
        parcel.writeStringList(supportedBank)
        parcel.writeString(type)
        parcel.writeString(updatedAt)
        // extraInfo comes last in both methods. A field appended after it here must also be read
        // after it in createFromParcel.
        parcel.writeString(extraInfo)
    }
}
