/*
 * Holds a provider entry (key, label, id) that Gson parses, and passes it between Android
 * components as a Parcelable; the write and read methods share one field order, and both must keep
 * it.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class Provider(
    @SerializedName("key")
    val key: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("id")
    val id: Num?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(label)
        // The 0/1 presence flag tells the reader whether Num data follows for id.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            id.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<Provider> {
        override fun createFromParcel(src: Parcel) = Provider(
            src.readString(),
            src.readString(),
            if (src.readInt() == 0) {
                null
            } else {
                Num.CREATOR.createFromParcel(src)
            },
        )

        override fun newArray(size: Int) = arrayOfNulls<Provider>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Provider> = Creator()
    }
}
