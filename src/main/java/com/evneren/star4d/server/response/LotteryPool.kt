/*
 * Holds one lottery pool entry that Gson fills from the JSON keys in the annotations, and passes
 * it between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same order: code, has3pm as a presence int plus a value int, then the two image strings
 * and name. CREATOR hands each incoming parcel to that constructor.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LotteryPool(

    @SerializedName("code")
    val code: String?,

    @SerializedName("has_3pm")
    val has3pm: Boolean?,

    @SerializedName("img_disable")
    val imgDisable: String?,

    @SerializedName("img_enable")
    val imgEnable: String?,

    @SerializedName("name")
    val name: String?,

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    /**
     * A new field must be added here and in the Parcel constructor at the same position, or every
     * later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // Presence flag, then the value as 0/1
        if (has3pm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (has3pm) 1 else 0)
        }
        parcel.writeString(imgDisable)
        parcel.writeString(imgEnable)
        parcel.writeString(name)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android finds a Parcelable's creator by that name.
     */
    companion object CREATOR : Parcelable.Creator<LotteryPool> {
        override fun createFromParcel(parcel: Parcel): LotteryPool {
            return LotteryPool(parcel)
        }

        override fun newArray(size: Int): Array<LotteryPool?> {
            return arrayOfNulls(size)
        }
    }

}
