/*
 * Maps a JSON object with key and url strings and parcels them as two strings. createFromParcel
 * reads them positionally in the same order writeToParcel writes them, so reordering either method
 * would swap the fields.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Other(
    @SerializedName("key")
    val key: String?,
    @SerializedName("url")
    val url: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Other> = Creator()
    }

    class Creator : Parcelable.Creator<Other> {
        override fun createFromParcel(source: Parcel): Other {
            return Other(
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<Other?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString gives null back, so either field survives the
        // round trip when absent.
        dest.writeString(key)
        dest.writeString(url)
    }
}
