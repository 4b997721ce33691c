/*
 * Wraps the referral_user_list object from a server response. It parcels that object as a presence
 * int followed by the fields that ReferralUserList writes itself.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyReferralUserCover(

    @SerializedName("referral_user_list")
    val referralUserList: ReferralUserList?

) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ReferralUserList.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the nested object
        if (referralUserList == null) {
            parcel.writeInt(0)
            // Returning here writes nothing after the 0 flag, which matches the constructor
            // reading nothing more for a null value.
            return
        }
        parcel.writeInt(1)
        referralUserList.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyReferralUserCover> {
        override fun createFromParcel(parcel: Parcel): MyReferralUserCover {
            return MyReferralUserCover(parcel)
        }

        override fun newArray(size: Int): Array<MyReferralUserCover?> {
            return arrayOfNulls(size)
        }
    }

}
