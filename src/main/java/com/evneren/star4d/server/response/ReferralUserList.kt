/*
 * Holds one page of referral users from a Gson-parsed response, along with the last-page number
 * and the total, and copies it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep. Each nullable value is preceded by an int flag,
 * 0 for null and 1 for present, and is read in the same order it was written.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class ReferralUserList(
    @SerializedName("data")
    val userList: ArrayList<ReferralUser?>?,
    @SerializedName("last_page")
    @get:JvmName("getLastPage")
    val lastPage: Num?,
    @SerializedName("total")
    val total: Num?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralUserList> = object : Parcelable.Creator<ReferralUserList> {
            override fun createFromParcel(source: Parcel): ReferralUserList {
                val userList: ArrayList<ReferralUser?>?
                if (source.readInt() == 0) {
                    userList = null
                } else {
                    val size = source.readInt()
                    userList = ArrayList(size)
                    repeat(size) {
                        // Elements are written with ReferralUser.writeToParcel but rebuilt through
                        // parcelableCreator, so both must use the same layout.
                        userList.add(if (source.readInt() == 0) null else parcelableCreator<ReferralUser>().createFromParcel(source))
                    }
                }
                // Named arguments are evaluated in the order written here, so lastPage is read
                // before total, which matches writeToParcel.
                return ReferralUserList(
                    userList = userList,
                    lastPage = if (source.readInt() == 0) null else Num.CREATOR.createFromParcel(source),
                    total = if (source.readInt() == 0) null else Num.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<ReferralUserList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (userList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userList.size)
            for (user in userList) {
                if (user == null) {
                    dest.writeInt(0)
                    continue
                }
                dest.writeInt(1)
                user.writeToParcel(dest, flags)
            }
        }
        if (lastPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lastPage.writeToParcel(dest, flags)
        }
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            total.writeToParcel(dest, flags)
        }
    }
}
