/*
 * Wraps a single nullable order string, which Gson sends under the key order and which a Parcel
 * carries as one string. setOrder lets a caller change it after construction.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckOrderParam(
        @SerializedName("order")
        private var order: String? = null
) : Parcelable {

    /**
     * The data class equality and hash code include order, so changing it changes both.
     */
    fun setOrder(order: String?) {
        this.order = order
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Save the object in the parcel
     */
    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        writeString(order)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckOrderParam> {
            override fun createFromParcel(parcel: Parcel): CheckOrderParam {
                return CheckOrderParam(
                    order = parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CheckOrderParam>(size)
        }
    }
}
