/*
 * Parcels a string-resource id with one required text argument and one optional one, writing int,
 * string, string and reading them back in that order.
 */
package com.evneren.star4d.base

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class DialogMessageModel(
    @StringRes val id: Int,
    val param: String,
    val param2: String?,
) : Parcelable {

    /**
     * This constructor is private, so instances are built from a Parcel only through CREATOR.
     * param is asserted non-null, so a null string in that slot throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        param = parcel.readString()!!,
        param2 = parcel.readString()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(param)
        parcel.writeString(param2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DialogMessageModel> {
        override fun createFromParcel(parcel: Parcel): DialogMessageModel {
            return DialogMessageModel(parcel)
        }

        override fun newArray(size: Int): Array<DialogMessageModel?> {
            return arrayOfNulls(size)
        }
    }

}
