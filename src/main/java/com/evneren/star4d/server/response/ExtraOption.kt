/*
 * Holds deposit options from the server: whether a bank may be entered, and a deposit target
 * string. It is parcelled with allowInputBank first, as a presence int (0 for null) plus a boolean
 * int, then depositTo.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.ParcelBooleanWriter

data class ExtraOption(
    @SerializedName("allow_input_bank")
    val allowInputBank: Boolean?,
    @SerializedName("deposit_to")
    val depositTo: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Field order here must match the argument order in createFromParcel, since Parcel reads
        // are positional.
        if (allowInputBank == null)
            parcel.writeInt(0)
        else ParcelBooleanWriter.write(parcel, 1, allowInputBank)
        parcel.writeString(depositTo)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ExtraOption> {
        override fun createFromParcel(parcel: Parcel): ExtraOption {

            return ExtraOption(
                allowInputBank = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                depositTo = parcel.readString()

            )
        }

        override fun newArray(size: Int): Array<ExtraOption?> {
            return arrayOfNulls(size)
        }
    }
}
