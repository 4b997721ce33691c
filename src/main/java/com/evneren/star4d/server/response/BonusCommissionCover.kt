/*
 * Wraps the commission records object from a bonus commission response.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * The field is null when the response lacks a commission_records key.
 */
@Parcelize
data class BonusCommissionCover(

    @SerializedName("commission_records")
    val commissionRecords: CommissionRecords?,
) : Parcelable
