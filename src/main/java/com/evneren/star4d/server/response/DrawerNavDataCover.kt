/*
 * Wraps a single optional DrawerNavList and parcels it as a 1/0 presence flag followed, when
 * present, by the list's own parcel data. createFromParcel reads that data back through
 * DrawerNavList.CREATOR.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DrawerNavDataCover(

    @SerializedName("drawer_nav_list")
    val drawerNavList: DrawerNavList?,

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrawerNavDataCover> = object : Parcelable.Creator<DrawerNavDataCover> {
            override fun createFromParcel(parcel: Parcel): DrawerNavDataCover {
                return DrawerNavDataCover(
                    drawerNavList = if (parcel.readInt() == 0) null else DrawerNavList.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<DrawerNavDataCover?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            drawerNavList?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
        }
    }

}
