/*
 * Request body holding a single rank id, serialized by Gson as rank_id and parcelled as one
 * nullable string.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdatePackageParam(
    @SerializedName("rank_id")
    var rankId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rankId)
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android uses to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UpdatePackageParam> {
        override fun createFromParcel(parcel: Parcel): UpdatePackageParam {
            return UpdatePackageParam(parcel.readString())
        }

        override fun newArray(size: Int): Array<UpdatePackageParam?> {
            return arrayOfNulls(size)
        }
    }
}
