/*
 * Holds a drop-down's title, its PoolCategory type and its entries. The Parcelize plugin generates
 * the Parcelable code.
 */
package com.evneren.star4d.base

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import unnamed.PoolCategory

@Parcelize
data class SpinnerModel(
    @StringRes val titleId: Int? = null,
    val dropDownType: PoolCategory? = null,
    val spinnerList: ArrayList<SpinnerModelListData?> = arrayListOf(),
    val titleLabel: String? = null
) : Parcelable
