/*
 * Holds one rank entry that Gson fills from snake_case JSON keys, with every field nullable.
 * Parcelize generates the Parcelable code so an entry can be passed between Android components.
 */
package com.evneren.star4d.server.response

import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data
/**
 * Property names differ from the wire keys for hot_label, which maps to hotTag, and package, which
 * maps to packageData.
 */
class Rank(
    @SerializedName("rank_key") val rankKey: String?,
    @SerializedName("rank_id") val rankId: Num?,
    @SerializedName("rank_name") val rankName: String?,
    @SerializedName("rank_en_name") val rankEnName: String?,
    @SerializedName("rank_package") val rankPackage: ArrayList<String>?,
    @SerializedName("hot_label") val hotTag: Boolean?,
    @SerializedName("package_extra_label") val packageExtraLabel: String?,
    @SerializedName("package") val packageData: ArrayList<Package?>?,
) : Parcelable
