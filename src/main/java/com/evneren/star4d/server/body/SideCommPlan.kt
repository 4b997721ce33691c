/*
 * Holds the two fields Gson serializes as old_amount and amount; both are private, so the setters
 * are the only way to change them, and no getter exposes them.
 */
package com.evneren.star4d.server.body

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The commission share picked for one side-commission rate: the amount before the change and the
 * amount picked on the slider.
 */
@Parcelize
data class SideCommPlan(
    @SerializedName("old_amount") private var oldAmount: String?,
    @SerializedName("amount") private var amount: Double?,
) : Parcelable {

    fun setOldAmount(oldAmount: String?) {
        this.oldAmount = oldAmount
    }

    fun setAmount(amount: Double?) {
        this.amount = amount
    }
}
