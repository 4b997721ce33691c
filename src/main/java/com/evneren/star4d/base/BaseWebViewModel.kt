package com.evneren.star4d.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A page to open in the in-app web view: its address and its title, given as text or as a string
 * resource.
 */
@Parcelize
data class BaseWebViewModel(
    val url: String? = null,
    val title: String? = null,
    val titleRes: Int? = null,
) : Parcelable {
    val titleId: Int? get() = titleRes
}
