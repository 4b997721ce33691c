/*
 * Parcelable int type (default -1) with two nullable, defaulted labels.
 */
package com.evneren.star4d.module.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DailyCheckInReward2(
    val type: Int = -1,
    val label1: String? = "",
    val label2: String? = ""
) : Parcelable
