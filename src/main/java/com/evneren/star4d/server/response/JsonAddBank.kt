package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as uq2

/**
 * Common RootResponse fields plus the optional data payload for adding a bank.
 */
@Parcelize
data class JsonAddBank(

    @uq2("data")
    val data: AddBankDataCover?

) : RootResponse(), Parcelable
