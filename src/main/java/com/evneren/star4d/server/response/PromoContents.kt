/*
 * Wraps the promo_contents array for parceling; both the list and each of its entries may be null.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class PromoContents(
        @SerializedName("promo_contents")
        val data: ArrayList<PromotionCover?>?
) : Parcelable
