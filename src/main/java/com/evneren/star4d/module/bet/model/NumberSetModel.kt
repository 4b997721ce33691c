/*
 * Parcelable pair of a nullable current number and its size.
 */
package com.evneren.star4d.module.bet.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NumberSetModel(
    val currentNumber: String?,
    val numberSize: Int?,
) : Parcelable
