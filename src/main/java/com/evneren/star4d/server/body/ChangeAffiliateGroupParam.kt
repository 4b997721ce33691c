/*
 * Pairs an encoded user string with an affiliate group, which Gson sends under encoded_user and
 * affiliate_group and which also travels as a Parcelable. The group is nullable, so the parcel
 * stores a flag int ahead of it. createFromParcel reads that flag to decide whether a second int
 * follows.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import unnamed.NullableParcelWriter
import com.google.gson.annotations.SerializedName

data class ChangeAffiliateGroupParam(
        @SerializedName("encoded_user")
        private var encodedUser: String? = null,

        @SerializedName("affiliate_group")
        private var affiliateGroup: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Save the object in the parcel
     */
    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        writeString(encodedUser)
        // The local copy allows a smart cast of the var property to a non-null Int.
        val group = affiliateGroup
        // 0 marks a missing group, 1 is followed by the value
        if (group == null) {
            writeInt(0)
        } else {
            NullableParcelWriter.writeIntWithFlag(dest, 1, group)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangeAffiliateGroupParam> {
            override fun createFromParcel(parcel: Parcel): ChangeAffiliateGroupParam {
                // Parcel ints 0 yield a null group, and 1 followed by 4 yield 4.
                return ChangeAffiliateGroupParam(
                    encodedUser = parcel.readString(),
                    affiliateGroup = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ChangeAffiliateGroupParam>(size)
        }
    }
}
