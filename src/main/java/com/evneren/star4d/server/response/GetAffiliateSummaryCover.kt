/*
 * Wraps the summary_data JSON array; both the list and each entry may be null.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class GetAffiliateSummaryCover(
    @SerializedName("summary_data")
    val summaryData: ArrayList<SummaryData?>?,
) : Parcelable
