package com.evneren.star4d.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Event name and parameters; both may be null when unset.
 */
@Parcelize
data class AppsFlyerData(
    val eventName: String? = null,
    val eventParameter: Map<String, Any>? = null,
) : Parcelable
