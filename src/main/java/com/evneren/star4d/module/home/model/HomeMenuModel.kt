/*
 * Parcelable entry pairing labelId and iconDrawableId integers with a HomeMenuType, all required,
 * no defaults.
 */
package com.evneren.star4d.module.home.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.HomeMenuType

@Parcelize
data class HomeMenuModel(
    val labelId: Int,
    val iconDrawableId: Int,
    val type: HomeMenuType
) : Parcelable
