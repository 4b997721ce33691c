/*
 * Carries a commission plan's rate and name as nullable strings. Gson sends them under comm_rate
 * and name, and the Parcelable methods write and read them in that same order. There are no
 * setters, so the constructor sets both values.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddCommPlanParam(
        @SerializedName("comm_rate")
        private var commRate: String? = null,

        @SerializedName("name")
        private var name: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Save the object in the parcel
     */
    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        writeString(commRate)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddCommPlanParam> {
            override fun createFromParcel(parcel: Parcel): AddCommPlanParam {
                return AddCommPlanParam(
                    commRate = parcel.readString(),
                    name = parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AddCommPlanParam>(size)
        }
    }
}
