package com.evneren.star4d.server.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What the bet-one screen offers: the draw dates, providers, pools, number types per provider
 * and the amount limits.
 */
@Parcelize
data class BetOneMasterDataCover(
    @SerializedName("date_list") val dateList: ArrayList<String>?,
    @SerializedName("provider_list") val providerList: ArrayList<Provider?>?,
    @SerializedName("pool_list") val poolList: ArrayList<Pool?>?,
    @SerializedName("number_type_by_category") val numberTypeByCategory: ArrayList<NumberTypeByCategory?>?,
    @SerializedName("bet_limit") val betLimit: BetLimit?,
) : Parcelable
