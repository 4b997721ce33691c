/*
 * Parsed id and name pair for a bank option, made Parcelable through Parcelize.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class BankOption(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
) : Parcelable
