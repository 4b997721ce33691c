/*
 * Holds the commission rate list, currency, default flag, encoded id, link and name that Gson maps
 * from a response, and makes them Parcelable. writeToParcel and the private constructor walk the
 * fields in the same order. Each nullable non-string value is preceded by an int presence flag,
 * while the strings rely on Parcel's own null handling.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AffiliateGroupData(

    @SerializedName("comm_rate_data")
    val commRateData: ArrayList<CommRateData?>?,

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("default")
    val default: Boolean?,

    @SerializedName("encoded_id")
    val encodedId: String?,

    @SerializedName("link")
    val link: String?,

    @SerializedName("name")
    val name: String?

) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<CommRateData?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else CommRateData.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, size, then each element with its own presence flag
        if (commRateData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commRateData.size)
            for (data in commRateData) {
                if (data == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(currency)
        if (default == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (default) 1 else 0)
        }
        parcel.writeString(encodedId)
        parcel.writeString(link)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AffiliateGroupData> {
        override fun createFromParcel(parcel: Parcel): AffiliateGroupData {
            return AffiliateGroupData(parcel)
        }

        override fun newArray(size: Int): Array<AffiliateGroupData?> {
            return arrayOfNulls(size)
        }
    }
}
