/*
 * Carries a single id, serialized by Gson as id, and writes and reads it through a Parcel as one
 * string.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class ReBuyCancelBetParam(
    @field:SerializedName("id")
    private var id: String?,
) : Parcelable {
    /**
     * The id starts null and setId fills it; a null id still goes through the Parcel because
     * writeString accepts null.
     */
    constructor() : this(
        null,
    )

    fun setId(id: String?) {
        this.id = id
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Creator<ReBuyCancelBetParam> = object : Creator<ReBuyCancelBetParam> {
            override fun createFromParcel(source: Parcel): ReBuyCancelBetParam = with(source) {
                ReBuyCancelBetParam(
                    readString(),
                )
            }

            override fun newArray(size: Int): Array<ReBuyCancelBetParam?> =
                arrayOfNulls(size)
        }
    }
}
