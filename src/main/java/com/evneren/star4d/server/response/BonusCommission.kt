package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as uq2

/**
 * Every field is nullable, so a response missing any key still parses; callers must handle null
 * for each value, including amount.
 */
@Parcelize
data class BonusCommission(

    @uq2("currency")
    val currency: String?,

    @uq2("transaction_type")
    val transactionType: String?,

    @uq2("transaction_id")
    val transactionId: String?,

    @uq2("amount")
    val amount: Num?,

    @uq2("created_at")
    val createdAt: String?,

    @uq2("status")
    val status: String?,
) : Parcelable
