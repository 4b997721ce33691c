/*
 * Holds a flat bet request: bet data and pool side are plain strings here, not lists, next to the
 * bet dates, total amount and provider id. Gson reads the private fields by their SerializedName
 * keys, and explicit getters and setters give other code access. In the Parcel, strings are
 * written directly, while the Double and the Int each get a 0 or 1 presence flag first.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class PlaceBetParam(
    @field:SerializedName("bet_data")
    private var betData: String?,
    @field:SerializedName("bet_date_d")
    private var betDate: String?,
    @field:SerializedName("bet_date_format")
    private var betDateFormat: String?,
    @field:SerializedName("bet_total_amount")
    private var betTotalAmount: Double?,
    @field:SerializedName("pool_side")
    private var poolSide: String?,
    @field:SerializedName("provider_id")
    private var providerId: Int?,
) : Parcelable {

    constructor() : this(
        null, null, null, null, null, null
    )

    fun getBetData() = betData

    fun getBetDate() = betDate

    fun getBetDateFormat() = betDateFormat

    fun getBetTotalAmount() = betTotalAmount

    fun getPoolSide() = poolSide

    fun getProviderId() = providerId

    fun setBetData(betData: String?) {
        this.betData = betData
    }

    fun setBetDate(betDate: String?) {
        this.betDate = betDate
    }

    fun setBetDateFormat(betDateFormat: String?) {
        this.betDateFormat = betDateFormat
    }

    fun setBetTotalAmount(betTotalAmount: Double?) {
        this.betTotalAmount = betTotalAmount
    }

    fun setPoolSide(poolSide: String?) {
        this.poolSide = poolSide
    }

    fun setProviderId(providerId: Int?) {
        this.providerId = providerId
    }

    /**
     * The write order is betData, betDate, betDateFormat, flagged betTotalAmount, poolSide, then
     * flagged providerId; createFromParcel repeats it one for one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(betData)
        writeString(betDate)
        writeString(betDateFormat)
        // A null total writes only 0; a total of 12.5 writes 1 and then 12.5, so the reader must
        // check the flag before calling readDouble.
        val betTotalAmount = betTotalAmount
        if (betTotalAmount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(betTotalAmount)
        }
        writeString(poolSide)
        val providerId = providerId
        if (providerId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(providerId)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Creator<PlaceBetParam> = object : Creator<PlaceBetParam> {
            override fun createFromParcel(source: Parcel): PlaceBetParam = with(source) {
                PlaceBetParam(
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readDouble(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                )
            }

            override fun newArray(size: Int): Array<PlaceBetParam?> = arrayOfNulls(size)
        }
    }
}
