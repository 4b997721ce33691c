/*
 * Carries a nullable list of nullable Partnership entries, filled by Gson from the "partnerships"
 * key, and lets it cross Android Parcels. writeToParcel and createFromParcel must mirror each
 * other exactly: a presence flag, then the size, then for each entry a 0/1 flag followed by that
 * Partnership's own fields.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PartnershipCover(
    @SerializedName("partnerships")
    val partnerships: ArrayList<Partnership?>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PartnershipCover> {
        override fun createFromParcel(parcel: Parcel): PartnershipCover {
            var partnerships: ArrayList<Partnership?>? = null
            // A leading flag of 0 marks a null list
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                partnerships = ArrayList(size)
                for (i in 0 until size) {
                    // Each element has its own 0/1 flag, so null entries survive the round trip.
                    // For example, [p, null] is written as 1, 2, 1, p's fields, 0.
                    partnerships.add(if (parcel.readInt() == 0) null else Partnership.CREATOR.createFromParcel(parcel))
                }
            }
            return PartnershipCover(partnerships)
        }

        override fun newArray(size: Int): Array<PartnershipCover?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val partnerships = partnerships
        if (partnerships == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(partnerships.size)
        for (partnership in partnerships) {
            if (partnership == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                partnership.writeToParcel(dest, flags)
            }
        }
    }
}
