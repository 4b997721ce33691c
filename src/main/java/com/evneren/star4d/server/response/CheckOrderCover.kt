/*
 * Maps the amount and double_amount keys of a check-order response from server JSON.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * amount is kept as a String, while doubleAmount uses Num.
 */
@Parcelize
data class CheckOrderCover(

    @SerializedName("amount")
    val amount: String?,

    @SerializedName("double_amount")
    val doubleAmount: Num?,
) : Parcelable
