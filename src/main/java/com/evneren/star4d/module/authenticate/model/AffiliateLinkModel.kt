/*
 * Parcelable pair of an optional referral code and affiliate group id.
 */
package com.evneren.star4d.module.authenticate.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AffiliateLinkModel(
    var refCode: String? = null,
    var affiliateGroupId: String? = null
) : Parcelable
