/*
 * Carries the nullable status flag of a server reply, parcelable between Android components.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class PostPackageCover(
    @SerializedName("status")
    val status: Boolean?
) : Parcelable
