/*
 * Holds one wallet's balance record as read from a server JSON response. Each snake_case key is
 * bound to a camelCase property by its SerializedName, so a renamed property still reads the same
 * key. Every property is nullable, so a key missing from the JSON leaves that property null.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the Parcelable code, so an instance can go into an Intent or Bundle. Every
 * property type, including the elements of lastTransactions, must be one Parcelize can write.
 */
@Parcelize
data class WalletBalanceCover(
    @SerializedName("balance") val balance: Num?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("currencies") val currencies: String?,
    @SerializedName("game") val game: Num?,
    @SerializedName("id") val id: Num?,
    @SerializedName("last_modified_by") val lastModifiedBy: Num?,
    @SerializedName("main") val main: Num?,
    @SerializedName("name") val name: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("transfer_in") val transferIn: Num?,
    @SerializedName("transfer_out") val transferOut: Num?,
    @SerializedName("turnover") val turnover: Num?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("wallet") val wallet: String?,
    @SerializedName("wallet_img") val walletImg: String?,
    @SerializedName("wallet_name") val walletName: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("last_transactions") val lastTransactions: ArrayList<LastTransactions?>?
) : Parcelable
