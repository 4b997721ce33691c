/*
 * Converts an app version record, holding version strings, links and timestamps, to and from a
 * Parcel. writeToParcel writes every string with writeString and surrounds the nullable id with a
 * 0 or 1 presence int. The Creator reads the values back positionally, directly inside the
 * constructor call. That means the order of reads in the argument list is the wire format. All
 * properties are vars, so a record can be changed after it is created or unparceled.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class AppVersionCover(
    @SerializedName("created_at")
        var createdAt: String?,
    @SerializedName("currency")
        var currency: String?,
    @SerializedName("filename")
        var filename: String?,
    @SerializedName("force_uninstall_ver")
        var forceUninstallVer: String?,
    @SerializedName("force_update_ver")
        var forceUpdateVer: String?,
    @SerializedName("id")
        var id: Num?,
    @SerializedName("latest_apk_link")
        var latestApkLink: String?,
    @SerializedName("latest_ver")
        var latestVer: String?,
    @SerializedName("platform")
        var platform: String?,
    @SerializedName("updated_at")
        var updatedAt: String?,
    @SerializedName("extra_link")
        var extraLink: String?
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) = with(dest) {
        writeString(createdAt)
        writeString(currency)
        writeString(filename)
        writeString(forceUninstallVer)
        writeString(forceUpdateVer)
        // Copying the var property into a local lets the null check smart-cast, since a mutable
        // property could change between the check and the use.
        val currentId = id
        if (currentId == null) writeInt(0) else {
            writeInt(1)
            // Num writes its own fields inline without a class name. The reader must therefore use
            // Num.CREATOR at this exact position.
            currentId.writeToParcel(this, flags)
        }
        writeString(latestApkLink)
        writeString(latestVer)
        writeString(platform)
        writeString(updatedAt)
        writeString(extraLink)
    }

    class Creator : Parcelable.Creator<com.evneren.star4d.server.response.AppVersionCover> {
        override fun createFromParcel(parcel: Parcel):
                com.evneren.star4d.server.response.AppVersionCover {
            // Kotlin evaluates the arguments left to right, so each read lines up with the write
            // order. Reordering the parameters or the writes would shift every later field.
            return com.evneren.star4d.server.response.AppVersionCover(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Num.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int):
                Array<com.evneren.star4d.server.response.AppVersionCover?> {
            // Returns an array of null slots for the parcel reader to fill.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.evneren.star4d.server.response.AppVersionCover> = com.evneren.star4d.server.response.AppVersionCover.Creator()
    }
}
