/*
 * Holds the error_log entry of the remote config as an endpoint string and a credential string,
 * both nullable and mapped by Gson.
 */
package com.evneren.star4d.server.remote_config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorLog(
    @SerializedName("endpoint")
    val endpoint: String?,
    @SerializedName("credential")
    val credential: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Endpoint is written before credential, and createFromParcel reads by position, so swapping
     * either side swaps the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endpoint)
        parcel.writeString(credential)
    }

    companion object CREATOR : Parcelable.Creator<ErrorLog> {
        override fun createFromParcel(parcel: Parcel): ErrorLog {
            return ErrorLog(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ErrorLog?> {
            return arrayOfNulls(size)
        }
    }
}
