/*
 * Parcelable holder for three nullable CheckState values, where the no-argument constructor leaves
 * all three null.
 */
package com.evneren.star4d.module.bet.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CheckState

@Parcelize
data class BetOneModel(
    val rvStatus: CheckState?,
    val boxStatus: CheckState?,
    val iBoxStatus: CheckState?,
) : Parcelable {

    constructor() : this(null, null, null)

}
