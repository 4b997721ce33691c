/*
 * Holds one bank or crypto payout account of a user, filled by Gson from a server response.
 * Parcelize builds the Parcelable code from the constructor properties, so the object can travel
 * in Intents or Bundles.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import androidx.annotation.Keep
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Timestamps such as createdAt stay as raw strings and are never parsed here. The id getter is
 * fixed to the JVM name getId by an explicit annotation. Every field defaults to null when its
 * JSON key is absent.
 */
@Keep
@Parcelize
data class UserBank(

	@SerializedName("bank_acc_no")
	val bankAccNo: String? = null,

	@SerializedName("bank_holder_name")
	val bankHolderName: String? = null,

	@SerializedName("bank_name")
	val bankName: String? = null,

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("crypto_conversion_id")
	val cryptoConversionId: String? = null,

	@SerializedName("crypto_memo")
	val cryptoMemo: String? = null,

	@SerializedName("crypto_qr_image")
	val cryptoQrImage: String? = null,

	@SerializedName("currency")
	val currency: String? = null,

	@SerializedName("id")
	@get:JvmName("getId")
	val id: Num? = null,

	@SerializedName("remark")
	val remark: String? = null,

	@SerializedName("status")
	val status: String? = null,

	@SerializedName("updated_at")
	val updatedAt: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("user_id")
	val userId: Num? = null
) : Parcelable
