package com.evneren.star4d.base

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * A page to open in the in-app web view (BaseWebViewActivity): its address and its title, given as
 * text or as a string resource.
 */
@Parcelize
data class BaseWebViewModel(
    val url: String? = null,
    val title: String? = null,
    @StringRes val titleRes: Int? = null,
) : Parcelable {
    /** The title's string resource, as the screens put it into the "TITLE_ID" extra (0 when none). */
    val titleId: Int get() = titleRes ?: 0
}
