/*
 * Parcelable pair of a nullable index and its nullable input text.
 */
package com.evneren.star4d.module.bet.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BetTwoModel(
    val index: Int?,
    val input: String?,
) : Parcelable
