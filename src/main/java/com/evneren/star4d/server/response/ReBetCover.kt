/*
 * Holds one bet record read from JSON by Gson, with each property mapped to its JSON key. Every
 * property is nullable, so callers must handle missing values. Amounts, ids and dates are kept as
 * strings, the timestamps and user id use Num, and round_data is a list whose entries may
 * themselves be null.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the Parcelable code from the constructor properties, so Num and RoundData
 * must also be types that Parcelize can write, or the build fails.
 */
@Parcelize
data class ReBetCover(

    @SerializedName("api_bet_amount")
    val apiBetAmount: String?,

    @SerializedName("api_bet_id")
    val apiBetId: String?,

    @SerializedName("bet_amount")
    val betAmount: String?,

    @SerializedName("bet_data")
    val betData: String?,

    @SerializedName("bet_date_time_format")
    val betDateTimeFormat: String?,

    @SerializedName("bet_date_timestamp")
    val betDateTimestamp: Num?,

    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("created_timestamp")
    val createdTimestamp: Num?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("jackpot_bet_data")
    val jackpotBetData: String?,

    @SerializedName("order_id")
    val orderId: String?,

    @SerializedName("product_id")
    val productId: String?,

    @SerializedName("round_bet_date")
    val roundBetDate: String?,

    @SerializedName("round_data")
    val roundData: ArrayList<RoundData?>?,

    @SerializedName("round_result")
    val roundResult: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("updated_at")
    val updatedAt: String?,

    @SerializedName("user_id")
    val userId: Num?

) : Parcelable
