/*
 * Wraps the nullable JSON field "normal" as a Parcelable model that can be passed between Android
 * components.
 */
package com.evneren.star4d.server.remote_config

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoteConfigData(
    @SerializedName("normal") val normal: String?
) : Parcelable
