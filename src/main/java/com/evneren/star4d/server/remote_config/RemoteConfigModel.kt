/*
 * Top-level remote config that Gson parses from api_version, domain, protocols and error_log, each
 * a nested object that may be absent. When parcelling, each nested object is preceded by an int
 * flag, 0 for null and 1 for present, and the nested class's own writer or reader is then called
 * directly.
 */
package com.evneren.star4d.server.remote_config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoteConfigModel (
    @SerializedName("api_version")
    val apiVersion: ApiVersion?,
    @SerializedName("domain")
    val domain: Domain?,
    @SerializedName("protocols")
    val protocols: Protocols?,
    @SerializedName("error_log")
    val errorLog: ErrorLog?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, if apiVersion is null and domain is present, this writes 0, then 1 and the
        // domain string, so the reader skips ApiVersion and reads Domain next.
        if (apiVersion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            apiVersion.writeToParcel(parcel, flags)
        }

        if (domain == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            domain.writeToParcel(parcel, flags)
        }

        if (protocols == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            protocols.writeToParcel(parcel, flags)
        }

        if (errorLog == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            errorLog.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RemoteConfigModel> {
        override fun createFromParcel(parcel: Parcel): RemoteConfigModel {
            // Arguments are evaluated in order, so each readInt consumes the flag written for the
            // same field, and any nonzero flag counts as present.
            return RemoteConfigModel(
                if (parcel.readInt() == 0) null else ApiVersion.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Domain.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Protocols.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ErrorLog.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RemoteConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
