/*
 * Carries a MyReferralUserCover taken from the "data" JSON key and lets the response be passed
 * through a Parcel. Writing and reading must stay in step: the int presence flag comes first, then
 * the cover's own fields.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JsonMyReferralUser(

    @SerializedName("data") val data: MyReferralUserCover?,

    ) : RootResponse(), Parcelable {
    /**
     * Delegates to the cover's CREATOR, which must consume exactly the bytes the cover's
     * writeToParcel produced.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MyReferralUserCover.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nested cover follows
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<JsonMyReferralUser> {
        override fun createFromParcel(parcel: android.os.Parcel): JsonMyReferralUser =
            JsonMyReferralUser(parcel)

        override fun newArray(size: Int): Array<JsonMyReferralUser?> = arrayOfNulls(size)
    }
}
