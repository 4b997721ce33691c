package com.evneren.star4d.base

import androidx.annotation.StringRes

/**
 * A web page to open in BaseWebViewActivity: its address, and a title given as text or as a string
 * resource (0 when there is none).
 */
data class BaseWebViewModel(
    val url: String? = null,
    val title: String? = null,
    @StringRes val titleRes: Int = 0
) {
    /** The title's string resource, as the screens put it into the "TITLE_ID" extra. */
    val titleId: Int get() = titleRes
}
