/*
 * Maps one product record from server JSON through Gson, with each property bound to its
 * snake_case key, and is Parcelable so it can travel in Intents or Bundles.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null rather than failing;
 * timestamps and currencies stay raw, unparsed strings.
 */
@Parcelize
data class Product(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("currencies")
    val currencies: String?,
    @SerializedName("game")
    val game: Num?,
    @SerializedName("id")
    val id: Num?,
    @SerializedName("last_modified_by")
    val lastModifiedBy: Num?,
    @SerializedName("main")
    val main: Num?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("transfer_in")
    val transferIn: Num?,
    @SerializedName("transfer_out")
    val transferOut: Num?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("wallet")
    val wallet: String?
) : Parcelable
