/*
 * Holds one error report as thirteen optional strings that Gson maps to snake_case JSON keys, and
 * implements Parcelable by hand so the report can travel in Android Bundles or Intents.
 * writeToParcel and CREATOR.createFromParcel agree only by position. The writer emits the fields
 * in constructor order, and the reader passes its reads back into the constructor in that same
 * order.
 */
package com.evneren.errortracker

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Error report whose fields carry SerializedName names in snake_case; every field is nullable and defaults to
 * null, so any subset may be set.
 */
data class ErrorLog(
    @SerializedName("app_id") val appId: String? = null,
    @SerializedName("app_version") val appVersion: String? = null,
    @SerializedName("api_url") val apiUrl: String? = null,
    @SerializedName("api_method") val apiMethod: String? = null,
    @SerializedName("api_param") val apiParam: String? = null,
    @SerializedName("error_code") val errorCode: String? = null,
    @SerializedName("error_message") val errorMessage: String? = null,
    @SerializedName("error_response") val errorResponse: String? = null,
    @SerializedName("screen_name") val screenName: String? = null,
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("os_version") val osVersion: String? = null,
    @SerializedName("device_model") val deviceModel: String? = null,
    @SerializedName("timestamp") val timestamp: String? = null
) : Parcelable {

    /**
     * Calls writeString once per field in declaration order. writeString accepts null, so an unset
     * field is stored as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appId)
        parcel.writeString(appVersion)
        parcel.writeString(apiUrl)
        parcel.writeString(apiMethod)
        parcel.writeString(apiParam)
        parcel.writeString(errorCode)
        parcel.writeString(errorMessage)
        parcel.writeString(errorResponse)
        parcel.writeString(screenName)
        parcel.writeString(platform)
        parcel.writeString(osVersion)
        parcel.writeString(deviceModel)
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Kotlin exposes it as the static CREATOR field, which Parcel looks up
     * to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<ErrorLog> {
        /**
         * The thirteen reads feed the constructor by position, so adding, removing or reordering a
         * field must be mirrored at the same position in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ErrorLog = ErrorLog(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<ErrorLog?> = arrayOfNulls(size)
    }
}
