/*
 * Wraps PromoContents from the "data" key as a Parcelable response. The nested contents are
 * optional, so each parcel begins with an int flag, and reading resolves the PromoContents creator
 * at runtime via parcelableCreator.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonPromotion(

    @SerializedName("data") val data: PromoContents?,

    ) : RootResponse(), Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<PromoContents>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nested contents follow
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Flags are passed through unchanged, so the contents are written with the same
            // options the caller asked for.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<JsonPromotion> {
        override fun createFromParcel(parcel: android.os.Parcel): JsonPromotion =
            JsonPromotion(parcel)

        override fun newArray(size: Int): Array<JsonPromotion?> = arrayOfNulls(size)
    }
}
