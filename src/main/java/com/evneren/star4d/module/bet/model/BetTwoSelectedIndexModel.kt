/*
 * Parcelable pair of a nullable input total and selected index.
 */
package com.evneren.star4d.module.bet.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BetTwoSelectedIndexModel(
    val totalInput: Int?,
    val currentSelectedIndex: Int?,
) : Parcelable
