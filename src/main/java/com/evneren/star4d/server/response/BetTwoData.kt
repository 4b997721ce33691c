/*
 * Holds one bet record that Gson decodes from the server's JSON, with each property taken from the
 * snake_case key in its @SerializedName, and lets Android write it to a Parcel and rebuild it from
 * one. writeToParcel flattens the fields in declaration order, and the Parcel constructor reads
 * them back in exactly that order, so the two lists must change together. Nullable Num fields
 * travel as a presence flag followed by their own parcel data through writeNullable, while strings
 * rely on Parcel's built-in null handling.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class BetTwoData(
    @SerializedName("api_bet_amount") val apiBetAmount: Num?,
    @SerializedName("api_bet_id") val apiBetId: Num?,
    @SerializedName("bet_amount") val betAmount: Num?,
    @SerializedName("bet_data") val betData: String?,
    @SerializedName("bet_date_time_format") val betDateTimeFormat: Num?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("custom_round_data") val customRoundData: String?,
    @SerializedName("id") val id: Num?,
    @SerializedName("jackpot_bet_data") val jackpotBetData: String?,
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("product_id") val productId: Num?,
    @SerializedName("round_bet_date") val roundBetDate: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("user_id") val userId: Num?,
    @SerializedName("string_id") val stringId: String?,
    @SerializedName("created_at_timestamp") val createdAtTimestamp: Num?,
    @SerializedName("updated_at_timestamp") val updatedAtTimestamp: Num?
) : Parcelable {
    /**
     * Rebuilds an instance from a Parcel. A flag of 0 yields null and reads nothing more, while
     * any other flag hands the following bytes to Num.CREATOR. For example, a null apiBetAmount
     * was written as just 0, so the next int read is apiBetId's flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else Num.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else Num.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else Num.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Num.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Num.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Num.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Num.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Num.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else Num.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Any change in the order or kind of writes here shifts every later read in the Parcel
     * constructor and corrupts the remaining fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeNullable(apiBetAmount, flags)
        parcel.writeNullable(apiBetId, flags)
        parcel.writeNullable(betAmount, flags)
        parcel.writeString(betData)
        parcel.writeNullable(betDateTimeFormat, flags)
        parcel.writeString(createdAt)
        parcel.writeString(customRoundData)
        parcel.writeNullable(id, flags)
        parcel.writeString(jackpotBetData)
        parcel.writeString(orderId)
        parcel.writeNullable(productId, flags)
        parcel.writeString(roundBetDate)
        parcel.writeString(status)
        parcel.writeString(updatedAt)
        parcel.writeNullable(userId, flags)
        parcel.writeString(stringId)
        parcel.writeNullable(createdAtTimestamp, flags)
        parcel.writeNullable(updatedAtTimestamp, flags)
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's Parcel
     * machinery looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BetTwoData> {
        override fun createFromParcel(parcel: Parcel): BetTwoData {
            return BetTwoData(parcel)
        }

        override fun newArray(size: Int): Array<BetTwoData?> {
            return arrayOfNulls(size)
        }
    }
}

// Writes a presence flag (0 or 1), followed by the value when present.
private fun Parcel.writeNullable(value: Parcelable?, flags: Int) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}
