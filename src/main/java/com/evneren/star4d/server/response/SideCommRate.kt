/*
 * Pairs a default commission, title and value parsed by Gson with a mutable sideCommPlan that has
 * no serialized name, and copies all four through an Android Parcel. Nullable objects carry a 0/1
 * presence flag before their data, while the strings rely on writeString's own null handling.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.evneren.star4d.common.model.Num
import com.evneren.star4d.server.body.SideCommPlan
import com.google.gson.annotations.SerializedName

data class SideCommRate(
    @SerializedName("default_comm")
    val defaultComm: Num?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("value")
    val value: String?,
    var sideCommPlan: SideCommPlan?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SideCommRate> = object : Parcelable.Creator<SideCommRate> {
            override fun createFromParcel(source: Parcel): SideCommRate {
                return SideCommRate(
                    defaultComm = if (source.readInt() == 0) null else Num.CREATOR.createFromParcel(source),
                    title = source.readString(),
                    value = source.readString(),
                    sideCommPlan = if (source.readInt() == 0) null else parcelableCreator<SideCommPlan>().createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<SideCommRate?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // defaultComm is written first and must stay first, since createFromParcel reads its flag
        // before the title string.
        if (defaultComm == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            defaultComm.writeToParcel(dest, flags)
        }
        dest.writeString(title)
        dest.writeString(value)
        // sideCommPlan is a var, so it is copied into a local to let the null check smart-cast. On
        // read, the plan is rebuilt through parcelableCreator.
        val sideCommPlan = this.sideCommPlan
        if (sideCommPlan == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sideCommPlan.writeToParcel(dest, flags)
        }
    }
}
