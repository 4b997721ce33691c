/*
 * Holds one language's id and label from JSON and writes both to a Parcel as nullable strings.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Language(
    @SerializedName("id")
    val id: String?,

    @SerializedName("label")
    val label: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            // Arguments are evaluated left to right, so the first read fills id and the second
            // fills label. This matches the write order.
            return parcel.run { Language(readString(), readString()) }
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}
