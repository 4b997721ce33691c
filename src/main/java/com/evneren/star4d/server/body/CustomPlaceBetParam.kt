/*
 * Holds a bet request with typed lists of Pool and RoundData, plus provider id, bet date, date
 * format and total, and turns it into a Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: providerId, poolSide,
 * betDate, betDateFormat, betTotalAmount, betData. Nullable numbers and lists are preceded by an
 * int flag, 0 for null and 1 for present. Each list element also carries its own flag, so null
 * entries survive the round trip in place.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.server.response.Pool
import com.evneren.star4d.server.response.RoundData
import kotlinx.parcelize.parcelableCreator

data class CustomPlaceBetParam(
    var providerId: Int?,
    var poolSide: ArrayList<Pool?>?,
    var betDate: String?,
    var betDateFormat: String?,
    var betTotalAmount: Double?,
    var betData: ArrayList<RoundData?>?,
) : Parcelable {

    /**
     * Scalars start null but both lists start empty, so callers can add to them at once. An empty
     * list is written as flag 1 then size 0, not as flag 0, so it reads back empty rather than
     * null.
     */
    constructor() : this(
        null,
        arrayListOf(),
        null,
        null,
        null,
        arrayListOf(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The property is a var, so it is copied to a local to allow the smart cast to Int.
        val providerId = providerId
        if (providerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(providerId)
        }
        val poolSide = poolSide
        if (poolSide == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the elements so the reader can allocate and loop exactly
            // that many times; for example [pool, null] writes 1, 2, 1, the pool's fields, then 0.
            dest.writeInt(poolSide.size)
            // Each element is preceded by a presence marker
            for (pool in poolSide) {
                if (pool == null) {
                    dest.writeInt(0)
                    continue
                }
                dest.writeInt(1)
                pool.writeToParcel(dest, flags)
            }
        }
        // writeString records null by itself, so the strings need no separate flag.
        dest.writeString(betDate)
        dest.writeString(betDateFormat)
        val betTotalAmount = betTotalAmount
        if (betTotalAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(betTotalAmount)
        }
        val betData = betData
        if (betData == null) {
            dest.writeInt(0)
            // Returning early is only correct because betData is the last field written.
            return
        }
        dest.writeInt(1)
        dest.writeInt(betData.size)
        for (data in betData) {
            if (data == null) {
                dest.writeInt(0)
                continue
            }
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomPlaceBetParam> {

            override fun createFromParcel(source: Parcel): CustomPlaceBetParam {
                return CustomPlaceBetParam(
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        ArrayList<Pool?>(size).apply {
                            repeat(size) {
                                // Pool is rebuilt through parcelableCreator, and it must consume
                                // exactly the bytes that pool.writeToParcel produced, or the
                                // following flags are misread.
                                add(if (source.readInt() == 0) null else parcelableCreator<Pool>().createFromParcel(source))
                            }
                        }
                    },
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        ArrayList<RoundData?>(size).apply {
                            repeat(size) {
                                add(if (source.readInt() == 0) null else RoundData.CREATOR.createFromParcel(source))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<CustomPlaceBetParam?> {
                return arrayOfNulls(size)
            }
        }
    }

}
