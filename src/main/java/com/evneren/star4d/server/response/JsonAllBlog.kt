/*
 * Carries the "data" member of a reply as an AllBlogCover and makes it Parcelable, writing a 0 or
 * 1 presence int followed by the cover's fields when it is present.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JsonAllBlog(

    @SerializedName("data")
    val data: AllBlogCover?,
) : RootResponse(), Parcelable {

    companion object CREATOR : Parcelable.Creator<JsonAllBlog> {
        override fun createFromParcel(parcel: Parcel): JsonAllBlog {
            return JsonAllBlog(parcel)
        }

        override fun newArray(size: Int): Array<JsonAllBlog?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in the order writeToParcel wrote: the flag first, then AllBlogCover's fields only when
     * the flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else AllBlogCover.CREATOR.createFromParcel(parcel),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Passes flags unchanged to the cover so its own writing sees the same options.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

}
