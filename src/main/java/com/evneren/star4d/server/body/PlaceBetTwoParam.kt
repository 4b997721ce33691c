/*
 * Wraps a second bet request made of a custom round data string, a bet type and an isABSThreePM
 * flag. Gson serializes these under their SerializedName keys, and the Parcel methods copy them.
 * The nullable Int and Boolean each take a presence int first, and the Boolean is then stored as
 * an int.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class PlaceBetTwoParam(
    @field:SerializedName("custom_round_data")
    private var customRoundData: String?,
    @field:SerializedName("bet_type")
    private var betType: Int?,
    @field:SerializedName("isABSThreePM")
    private var isABSThreePM: Boolean?,
) : Parcelable {

    constructor() : this(
        null,
        null,
        null,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(customRoundData)
        val betType = betType
        if (betType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(betType)
        }
        val isABSThreePM = isABSThreePM
        if (isABSThreePM == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The Boolean is written as an int, 1 for true and 0 for false, so a non-null false
            // takes two ints: 1 then 0.
            writeInt(if (isABSThreePM) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Creator<PlaceBetTwoParam> = object : Creator<PlaceBetTwoParam> {
            override fun createFromParcel(source: Parcel): PlaceBetTwoParam = with(source) {
                PlaceBetTwoParam(
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<PlaceBetTwoParam?> = arrayOfNulls(size)
        }
    }

    fun getBetType() = betType

    fun getCustomRoundData() = customRoundData

    fun getIsABSThreePM() = isABSThreePM

    /**
     * This is the only setter for betType, and it always stores 2; any other value must come from
     * the constructor or copy.
     */
    fun setBetTypeTwo() {
        this.betType = 2
    }

    fun setCustomRoundData(customRoundData: String?) {
        this.customRoundData = customRoundData
    }

    fun setIsABSThreePM(isABSThreePM: Boolean?) {
        this.isABSThreePM = isABSThreePM
    }

}
