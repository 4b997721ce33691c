/*
 * Describes a product entry made of URL, logo and background strings plus an optional hot flag.
 * Gson maps it from JSON, and it travels between Android components as a Parcelable. The five
 * strings are written and read in declaration order, then hot as a presence int. A 0 means null;
 * otherwise createFromParcel reads one more int and treats any nonzero value as true.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.ParcelBooleanWriter

data class EventProduct(
    @SerializedName("url")
    val url: String?,
    @SerializedName("demo_url")
    val demoUrl: String?,
    @SerializedName("product")
    val product: String?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("background")
    val background: String?,
    @SerializedName("hot")
    val hot: Boolean?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(url)
        parcel.writeString(demoUrl)
        parcel.writeString(product)
        parcel.writeString(logo)
        parcel.writeString(background)
        // Only the flag separates null from false: on read, flag 0 gives null, while flag 1
        // followed by 0 gives false.
        if (hot == null)
            parcel.writeInt(0)
        else ParcelBooleanWriter.write(parcel, 1, hot)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<EventProduct> {
        override fun createFromParcel(parcel: Parcel): EventProduct {

            return EventProduct(
                url = parcel.readString(),
                demoUrl = parcel.readString(),
                product = parcel.readString(),
                logo = parcel.readString(),
                background = parcel.readString(),
                hot = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }

            )
        }

        override fun newArray(size: Int): Array<EventProduct?> {
            return arrayOfNulls(size)
        }
    }
}
