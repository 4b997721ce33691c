/*
 * Carries the WhatsApp URL payload from the "data" JSON key across an Android Parcel. It writes an
 * int presence flag ahead of the nested object so that createFromParcel can rebuild a null payload
 * without reading further.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonWhatsAppUrl(

    @SerializedName("data")
    val data: WhatsAppUrlCover?
) : RootResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            // For example, a null data writes only the int 0 and reads back as null. A present one
            // writes 1 followed by its own fields.
            data?.let { res ->
                it.writeInt(1)
                res.writeToParcel(it, flags)
            } ?: it.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<JsonWhatsAppUrl> {
        override fun createFromParcel(parcel: Parcel): JsonWhatsAppUrl {
            // The flag must be read first, in the same order writeToParcel wrote it. Any non-zero
            // value leads to parsing a nested object.
            return parcel.run {
                JsonWhatsAppUrl(
                    data = if (readInt() == 0) null
                    else parcelableCreator<WhatsAppUrlCover>().createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<JsonWhatsAppUrl?> {
            return arrayOfNulls(size)
        }
    }
}
