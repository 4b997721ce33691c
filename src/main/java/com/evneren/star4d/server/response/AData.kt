/*
 * Holds seven nullable strings that Gson fills from the JSON keys named in the annotations, and
 * makes them Parcelable so they can pass between Android components. writeToParcel and the private
 * parcel constructor both handle the fields in declaration order, and CREATOR is what the platform
 * calls to rebuild an instance.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AData(

    @SerializedName("A1")
    val a1: String?,

    @SerializedName("A2")
    val a2: String?,

    @SerializedName("A3")
    val a3: String?,

    @SerializedName("A4")
    val a4: String?,

    @SerializedName("A5")
    val a5: String?,

    @SerializedName("A6")
    val a6: String?,

    @SerializedName("ABC")
    val abc: String?

) : Parcelable {
    /**
     * Reads the strings in exactly the order writeToParcel wrote them; reordering either side
     * shifts every value into the wrong field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(a1)
        parcel.writeString(a2)
        parcel.writeString(a3)
        parcel.writeString(a4)
        parcel.writeString(a5)
        parcel.writeString(a6)
        parcel.writeString(abc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AData> {
        override fun createFromParcel(parcel: Parcel): AData {
            return AData(parcel)
        }

        override fun newArray(size: Int): Array<AData?> {
            return arrayOfNulls(size)
        }
    }
}
