/*
 * Maps a JSON partnership entry whose id is a Num and whose other fields are strings, and parcels
 * them in declaration order. The id is nested through writeParcelable, which records its class so
 * readParcelable can rebuild it.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class Partnership(
    @SerializedName("id")
    val id: Num?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("link_url")
    val linkUrl: String?,
    @SerializedName("image_url")
    val imageUrl: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Partnership> = Creator()
    }

    class Creator : Parcelable.Creator<Partnership> {
        /**
         * readParcelable uses this class loader to resolve the class name that writeParcelable
         * stored; a null id is read back as null.
         */
        override fun createFromParcel(source: Parcel): Partnership = Partnership(
            source.readParcelable<Num>(Partnership::class.java.classLoader),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<Partnership?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The flags are passed on to the nested Num's own writeToParcel.
            writeParcelable(id, flags)
            writeString(name)
            writeString(type)
            writeString(linkUrl)
            writeString(imageUrl)
        }
    }
}
