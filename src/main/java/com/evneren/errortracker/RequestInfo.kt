/*
 * Parcels one request's URL and method, plus optional parameter and response text, writing and
 * reading the four strings in constructor order.
 */
package com.evneren.errortracker

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class to hold request information
 */
data class RequestInfo(
    val url: String,
    val method: String,
    val param: String?,
    val response: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(method)
        parcel.writeString(param)
        parcel.writeString(response)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RequestInfo> {
        /**
         * Only url and method are asserted with !!. param and response may come back null, which
         * matches their nullable types.
         */
        override fun createFromParcel(parcel: Parcel): RequestInfo = RequestInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<RequestInfo?> = arrayOfNulls(size)
    }
}
