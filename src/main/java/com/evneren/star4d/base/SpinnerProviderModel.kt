package com.evneren.star4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A provider choice: the group of providers the picker lists (each with its pool images), and once
 * one is picked, its index, id and label.
 */
@Parcelize
data class SpinnerProviderModel(
    val id: Int? = null,
    val index: Int? = null,
    val label: String? = null,
    val titleLabel: String? = null,
    val providers: ArrayList<SpinnerProviderModelListData?> = arrayListOf(),
) : Parcelable
