/*
 * Parcelable pair of an int type (default -1) and a nullable label.
 */
package com.evneren.star4d.module.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DailyCheckInReward1(
    val type: Int = -1,
    val label1: String? = ""
) : Parcelable
