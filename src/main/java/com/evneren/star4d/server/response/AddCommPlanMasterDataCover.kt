/*
 * Wraps an optional ConditionData and an optional list of SideCommRate items from a Gson response
 * and makes the pair Parcelable. Both members are nullable objects, so each is written behind an
 * int presence flag. The list also carries its size and a flag for each element, and the private
 * constructor mirrors writeToParcel step by step.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

data class AddCommPlanMasterDataCover(

    @SerializedName("condition_data")
    val conditionData: ConditionData?,

    @SerializedName("data")
    val data: ArrayList<SideCommRate?>?

) : Parcelable {
    /**
     * The first flag decides whether a ConditionData body follows. parcelableCreator looks up that
     * class's Parcelable creator to read it.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ConditionData>().createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<SideCommRate?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else SideCommRate.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (conditionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            conditionData!!.writeToParcel(parcel, flags)
        }
        // Presence flag, size, then each element with its own presence flag
        if (data == null) {
            parcel.writeInt(0)
            // Returning early here only works while the list is the last field written.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(data.size)
        // For example, a list holding one rate followed by a null writes 1, 2, 1, the rate's
        // fields, then 0.
        for (rate in data) {
            if (rate == null) {
                parcel.writeInt(0)
                continue
            }
            parcel.writeInt(1)
            rate.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddCommPlanMasterDataCover> {
        override fun createFromParcel(parcel: Parcel): AddCommPlanMasterDataCover {
            return AddCommPlanMasterDataCover(parcel)
        }

        override fun newArray(size: Int): Array<AddCommPlanMasterDataCover?> {
            return arrayOfNulls(size)
        }
    }
}
