/*
 * Extends RootResponse with a "data" payload; only "data", the sole constructor property, survives
 * parceling, so inherited RootResponse fields are lost.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class JsonAddCommPlanMasterData(
        @SerializedName("data")
    val data: AddCommPlanMasterDataCover?
): RootResponse(), Parcelable
