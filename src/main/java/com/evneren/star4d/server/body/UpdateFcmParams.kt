/*
 * Request body holding one FCM token, serialized by Gson under the fcm_token key and passed
 * between Android components as a Parcelable.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateFcmParams(
    @SerializedName("fcm_token")
    var fcmToken: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fcmToken)
    }

    companion object CREATOR : Parcelable.Creator<UpdateFcmParams> {
        /**
         * Reads the single string written by writeToParcel, so a null token round-trips as null.
         */
        override fun createFromParcel(parcel: Parcel): UpdateFcmParams {
            return UpdateFcmParams(parcel.readString())
        }

        override fun newArray(size: Int): Array<UpdateFcmParams?> {
            return arrayOfNulls(size)
        }
    }
}
