/*
 * Holds a telco gateway as the server describes it, with Gson mapping each snake_case JSON key to
 * a nullable property, and makes it Parcelable. writeToParcel emits the seventeen properties in
 * declaration order, and the private Parcel constructor, reached through CREATOR, reads them back
 * in that same order, so both lists must change together. Strings use writeString, the ExtraOption
 * uses an int presence flag, the Num fields use writeParcelable and the option list uses
 * writeStringList.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class TelcoGateway(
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

        @SerializedName("telco_main_options")
        val telcoMainOptions: ArrayList<String>?,

        @SerializedName("type")
        val type: String?,

        @SerializedName("updated_at")
        val updatedAt: String?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TelcoGateway> {
        override fun createFromParcel(parcel: Parcel): TelcoGateway {
            return TelcoGateway(parcel)
        }

        override fun newArray(size: Int): Array<TelcoGateway?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each read fills the constructor parameter at its position. For example, the seventh read, a
     * Parcelable, becomes id. Adding a field to only one of the two methods shifts every later
     * value.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { ExtraOption.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(TelcoGateway::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(TelcoGateway::class.java.classLoader),
            parcel.readParcelable(TelcoGateway::class.java.classLoader),
            parcel.readParcelable(TelcoGateway::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiProvider)
        parcel.writeString(createdAt)
        parcel.writeString(currencies)
        // A 1 marks a present ExtraOption, written through its own writeToParcel without a class
        // name. A 0 marks null, and the constructor then skips reading it.
        if (extraOption != null) {
            parcel.writeInt(1)
            extraOption.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
        parcel.writeString(gatewayCode)
        parcel.writeString(iconImage)
        // writeParcelable stores the Num's class name before its data, so readParcelable can
        // rebuild it with this class's loader. A null is written as a marker and read back as
        // null.
        parcel.writeParcelable(id, flags)
        parcel.writeString(image)
        parcel.writeString(inactiveCurrencies)
        parcel.writeParcelable(lastModifiedBy, flags)
        parcel.writeParcelable(maxAmount, flags)
        parcel.writeParcelable(minAmount, flags)
        parcel.writeString(name)
        parcel.writeString(status)
        // Pairs with createStringArrayList in the constructor, which returns null when a null list
        // was written.
        parcel.writeStringList(telcoMainOptions)
        parcel.writeString(type)
        parcel.writeString(updatedAt)
    }

}
