/*
 * Holds the min, max and step bounds for a bet, read from JSON keys of those names.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All three bounds are nullable, so callers need a fallback when one is missing.
 */
@Parcelize
data class BetLimit(
   @SerializedName("min")val min: Num?,
   @SerializedName("max")val max: Num?,
   @SerializedName("step")val step: Num?
) : Parcelable
