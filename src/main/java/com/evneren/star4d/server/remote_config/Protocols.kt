/*
 * Holds the protocols entry of the remote config as one nullable string under the normal key.
 */
package com.evneren.star4d.server.remote_config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Protocols(
    @SerializedName("normal")
    val normal: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * One string goes in and one comes out, and RemoteConfigModel relies on this fixed size to
     * keep its later fields aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(normal)
    }

    companion object CREATOR : Parcelable.Creator<Protocols> {
        override fun createFromParcel(parcel: Parcel): Protocols {
            return Protocols(parcel.readString())
        }

        override fun newArray(size: Int): Array<Protocols?> {
            return arrayOfNulls(size)
        }
    }
}
