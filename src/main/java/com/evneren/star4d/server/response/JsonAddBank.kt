/*
 * Adds a "data" payload to RootResponse's fields for Gson; @Parcelize writes only the constructor
 * property "data" to a Parcel.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class JsonAddBank(

    @SerializedName("data")
    val data: AddBankDataCover?

) : RootResponse(), Parcelable
