/*
 * Carries seven required error strings across Android component boundaries as a Parcelable,
 * writing and reading the fields in constructor order.
 */
package com.evneren.errortracker

import android.os.Parcel
import android.os.Parcelable

/**
 * Data model for error information
 */
data class ErrorModel(
    val apiUrl: String,
    val apiMethod: String,
    val apiParam: String,
    val errorCode: String,
    val errorMessage: String,
    val errorResponse: String,
    val screenName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiUrl)
        parcel.writeString(apiMethod)
        parcel.writeString(apiParam)
        parcel.writeString(errorCode)
        parcel.writeString(errorMessage)
        parcel.writeString(errorResponse)
        parcel.writeString(screenName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ErrorModel> {
        /**
         * Every read is forced non-null with !!, so a parcel holding null at any of the seven
         * positions throws NullPointerException. writeToParcel cannot produce such a parcel,
         * because the properties are non-null String.
         */
        override fun createFromParcel(parcel: Parcel): ErrorModel = ErrorModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<ErrorModel?> = arrayOfNulls(size)
    }
}
