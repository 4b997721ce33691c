/*
 * Holds one bank entry parsed by Gson from server JSON, with each property bound to a snake_case
 * key by @SerializedName, and is Parcelable via Parcelize so it can travel in Android Intents or
 * Bundles.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Bank(
    @SerializedName("bank_acc_no") val bankAccNo: String?,
    @SerializedName("bank_holder_name") val bankHolderName: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("max_amount") val maxAmount: Num?,
    @SerializedName("member_ranks") val memberRanks: String?,
    @SerializedName("min_amount") val minAmount: Num?,
    @SerializedName("name") val name: String?,
    @SerializedName("qr_code") val qrCode: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("uptime") val uptime: String?,
    @SerializedName("path") val path: String?,
    var isExpand: Boolean = false,
    @SerializedName("bank_info") val bankInfo: String?
) : Parcelable
