package com.evneren.star4d.server.response

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalBank(
    @b_2("id") val id: Num?,
    @b_2("user_id") val userId: Num?,
    @b_2("currency") val currency: String?,
    @b_2("bank_name") val bankName: String?,
    @b_2("bank_holder_name") val bankHolderName: String?,
    @b_2("bank_acc_no") val bankAccNo: String?,
    @b_2("crypto_conversion_id") val cryptoConversionId: String?,
    @b_2("crypto_memo") val cryptoMeno: String?,
    @b_2("crypto_qr_image") val cryptoQrImage: String?,
    @b_2("status") val status: String?,
    @b_2("created_at") val createdAt: String?,
    @b_2("updated_at") val updatedAt: String?,
    @b_2("remark") val remark: String?,
) : Parcelable
