/*
 * Parcelable optional event name and parameter map, whose map values are written as raw Parcel
 * values.
 */
package com.evneren.star4d.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class AppsFlyerData(
    val eventName: String? = null,
    val eventParameter: Map<String, @RawValue Any>? = null,
) : Parcelable
