/*
 * Parcelable error reply whose fields Gson fills from the JSON keys error, message and code. Its
 * parcel layout differs from ErrorInfo's. The optional GeneralError comes first behind a 0/1
 * presence int, then the message string, then a presence int and the code. createFromParcel reads
 * them in that same order.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.NullableParcelWriter

open class ErrorResponse(
    @SerializedName("error")
    var error: GeneralError? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int? = null,

    ) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (error == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // error is a var, so !! is needed even after the null check. The nested object follows
            // its 1 flag directly with no length prefix.
            error!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
        if (code == null)
            parcel.writeInt(0)
        else NullableParcelWriter.write(parcel, 1, code)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorResponse {

            return ErrorResponse(
                parcel.readInt().let {
                    if (it != 0) {
                        GeneralError.CREATOR.createFromParcel(parcel)
                    } else null
                },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }

            )
        }

        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }
    }
}
