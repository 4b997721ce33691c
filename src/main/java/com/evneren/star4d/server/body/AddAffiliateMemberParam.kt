/*
 * Carries the fields for adding an affiliate member. Gson writes each field to JSON under its
 * SerializedName key, and the object is passed between Android components as a Parcelable. Fields
 * come from the constructor or the setters, and email has no setter. writeToParcel and CREATOR
 * share one layout: four nullable strings, then the group entry, so any change must be made in
 * both.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import unnamed.NullableParcelWriter
import com.google.gson.annotations.SerializedName

data class AddAffiliateMemberParam(
        @SerializedName("mobile")
        private var mobile: String? = null,

        @SerializedName("name")
        private var name: String? = null,

        @SerializedName("password")
        private var password: String? = null,

        @SerializedName("email")
        private var email: String? = null,

        @SerializedName("affiliate_group")
        private var affiliateGroup: Int? = null
) : Parcelable {

    fun setAffiliateGroup(affiliateGroup: Int?) {
        this.affiliateGroup = affiliateGroup
    }

    fun setMobile(mobile: String?) {
        this.mobile = mobile
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Save the object in the parcel
     */
    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        writeString(mobile)
        writeString(name)
        writeString(password)
        writeString(email)
        // Copying the property into a local val lets the compiler smart-cast it to a non-null Int,
        // since a var property cannot be smart-cast.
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
        val CREATOR = object : Parcelable.Creator<AddAffiliateMemberParam> {
            // The group is read as a flag int and then, only when the flag is nonzero, a second
            // int. So parcel ints 0 give null, and 1 followed by 7 give 7.
            override fun createFromParcel(parcel: Parcel): AddAffiliateMemberParam = AddAffiliateMemberParam(
                    mobile = parcel.readString(),
                    name = parcel.readString(),
                    password = parcel.readString(),
                    email = parcel.readString(),
                    affiliateGroup = if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<AddAffiliateMemberParam>(size)
        }
    }
}
