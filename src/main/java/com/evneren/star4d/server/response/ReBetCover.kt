package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as uq2

@Parcelize
data class ReBetCover(

    @uq2("api_bet_amount")
    val apiBetAmount: String?,

    @uq2("api_bet_id")
    val apiBetId: String?,

    @uq2("bet_amount")
    val betAmount: String?,

    @uq2("bet_data")
    val betData: String?,

    @uq2("bet_date_time_format")
    val betDateTimeFormat: String?,

    @uq2("bet_date_timestamp")
    val betDateTimestamp: Num?,

    @uq2("created_at")
    val createdAt: String?,

    @uq2("created_timestamp")
    val createdTimestamp: Num?,

    @uq2("id")
    val id: String?,

    @uq2("jackpot_bet_data")
    val jackpotBetData: String?,

    @uq2("order_id")
    val orderId: String?,

    @uq2("product_id")
    val productId: String?,

    @uq2("round_bet_date")
    val roundBetDate: String?,

    @uq2("round_data")
    val roundData: ArrayList<RoundData?>?,

    @uq2("round_result")
    val roundResult: String?,

    @uq2("status")
    val status: String?,

    @uq2("updated_at")
    val updatedAt: String?,

    @uq2("user_id")
    val userId: Num?

) : Parcelable
