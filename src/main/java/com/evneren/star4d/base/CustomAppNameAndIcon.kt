/*
 * Parcels an optional string-resource id for an app name and an optional drawable id, so that each
 * value comes back either as the same int or as null.
 */
package com.evneren.star4d.base

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class CustomAppNameAndIcon(
    @StringRes val appNameTextId: Int? = null,
    val drawableId: Int? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * The order of fields and flags must match the Parcel constructor exactly, or every later
     * value is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (appNameTextId == null) parcel.writeInt(0)
        else parcel.writeInt(1)
        // The id is written only when it is present. For example, (5, null) writes 1, 5, 0, and
        // the reader skips its second readInt for the null id.
        appNameTextId?.let { parcel.writeInt(it) }
        if (drawableId == null) parcel.writeInt(0)
        else parcel.writeInt(1)
        drawableId?.let { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomAppNameAndIcon> {
        override fun createFromParcel(parcel: Parcel): CustomAppNameAndIcon {
            return CustomAppNameAndIcon(parcel)
        }

        override fun newArray(size: Int): Array<CustomAppNameAndIcon?> {
            return arrayOfNulls(size)
        }
    }

}
