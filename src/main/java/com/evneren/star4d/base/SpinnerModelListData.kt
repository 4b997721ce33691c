package com.evneren.star4d.base

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class SpinnerModelListData(
    val labelText: String? = null,
    val imageUrl: String? = null,
    val drawable: Drawable? = null,
    @StringRes val labelId: Int? = null
) : Parcelable {
    // labelId is preceded by a presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        (parcel.readValue(SpinnerModelListData::class.java.classLoader) as Bitmap?)?.let { BitmapDrawable(null, it) },
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(labelText)
        parcel.writeString(imageUrl)
        // writeValue accepts only types Parcel knows how to write, so only the bitmap of a
        // BitmapDrawable is written; any other drawable is written as null.
        parcel.writeValue((drawable as? BitmapDrawable)?.bitmap)
        // The flag comes after the drawable so the reader consumes the value written by writeValue
        // first.
        if (labelId == null) parcel.writeInt(0)
        else parcel.writeInt(1)
        labelId?.let { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpinnerModelListData> {
        override fun createFromParcel(parcel: Parcel): SpinnerModelListData {
            return SpinnerModelListData(parcel)
        }

        override fun newArray(size: Int): Array<SpinnerModelListData?> {
            return arrayOfNulls(size)
        }
    }

}
