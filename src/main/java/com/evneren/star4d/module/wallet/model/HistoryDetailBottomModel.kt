/*
 * Parcelable pair of a history type and its data, both optional and null by default.
 */
package com.evneren.star4d.module.wallet.model

import android.os.Parcelable
import com.evneren.star4d.server.response.HistoryData
import kotlinx.parcelize.Parcelize

@Parcelize
data class HistoryDetailBottomModel(
    val historyType: String? = null,
    val historyData: HistoryData? = null,
) : Parcelable
