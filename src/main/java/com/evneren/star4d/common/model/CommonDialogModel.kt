/*
 * Parcelable bundle of optional dialog texts, icon id and cancel flag, which defaults to true.
 */
package com.evneren.star4d.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonDialogModel(
    val title: String? = null,
    val subTitle: String? = null,
    val positiveButtonLabel: String? = null,
    val negativeButtonLabel: String? = null,
    val iconId: Int? = null,
    val isCancelable: Boolean? = true,
) : Parcelable
