/*
 * Holds one bonus commission entry parsed from server JSON, with Gson binding each snake_case key
 * to a nullable property.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle any key the response omits.
 */
@Parcelize
data class BonusCommission(

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("transaction_type")
    val transactionType: String?,

    @SerializedName("transaction_id")
    val transactionId: String?,

    @SerializedName("amount")
    val amount: Num?,

    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("status")
    val status: String?,
) : Parcelable
