/*
 * Holds a PostPackageCover from the "data" key and writes it to a Parcel for passing between
 * components. The read side looks up the cover's creator at runtime through parcelableCreator
 * rather than naming CREATOR directly.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonPostPackage(

    @SerializedName("data") val data: PostPackageCover?,

    ) : RootResponse(), Parcelable {
    /**
     * parcelableCreator needs PostPackageCover to expose a CREATOR at runtime, and a flag of 0
     * skips it and leaves data null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<PostPackageCover>().createFromParcel(parcel)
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

    companion object CREATOR : Parcelable.Creator<JsonPostPackage> {
        override fun createFromParcel(parcel: android.os.Parcel): JsonPostPackage =
            JsonPostPackage(parcel)

        override fun newArray(size: Int): Array<JsonPostPackage?> = arrayOfNulls(size)
    }
}
