package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as uq2

/**
 * Amount stays a raw String while doubleAmount is a Num, so they differ in type.
 */
@Parcelize
data class CheckOrderCover(

    @uq2("amount")
    val amount: String?,

    @uq2("double_amount")
    val doubleAmount: Num?,
) : Parcelable
