package com.evneren.star4d.server.remote_config

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The payload field is nullable, so parsed data may carry no normal value.
 */
@Parcelize
data class RemoteConfigData(
    @b_2("normal") val normal: String?
) : Parcelable
