/*
 * Carries an error's message text, message id, code and nested GeneralError across Android
 * Parcels. writeToParcel and CREATOR.createFromParcel must walk the fields in the same order:
 * first the message string, then, for each nullable field, a presence int that is 0 for null and
 * is followed by the value when set. Any change to the order or the flags on one side must be
 * mirrored on the other, or later fields are read from the wrong offsets.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import unnamed.NullableParcelWriter

data class ErrorInfo(
    var errorMessage: String? = null,
    var errorMessageId: Int? = null,
    var code: Int? = null,
    var error: GeneralError? = null
) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(errorMessage)
        // A lone 0 marks a null id, so the reader reads no value int after it.
        if (errorMessageId == null)
            parcel.writeInt(0)
        else NullableParcelWriter.write(parcel, 1, errorMessageId)
        if (code == null)
            parcel.writeInt(0)
        else NullableParcelWriter.write(parcel, 1, code)
        if (error == null)
            parcel.writeInt(0)
        else {
            // The nested GeneralError is written inline after its 1 flag, so what its
            // writeToParcel emits must be exactly what GeneralError.CREATOR reads back.
            parcel.writeInt(1)
            error!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ErrorInfo> {
        override fun createFromParcel(parcel: Parcel): ErrorInfo {

            return ErrorInfo(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let {
                    if (it != 0) {
                        GeneralError.CREATOR.createFromParcel(parcel)
                    } else null
                }
            )
        }

        override fun newArray(size: Int): Array<ErrorInfo?> {
            return arrayOfNulls(size)
        }
    }
}
