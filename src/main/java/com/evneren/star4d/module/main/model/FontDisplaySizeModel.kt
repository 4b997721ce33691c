/*
 * Carries the minimum, maximum and step values for font size and display size, packed by hand into
 * a Parcel and read back through CREATOR.
 */
package com.evneren.star4d.module.main.model

import android.os.Parcel
import android.os.Parcelable

data class FontDisplaySizeModel(
    val fontMin: Float,
    val fontMax: Float,
    val displayMin: Float,
    val displayMax: Float,
    val fontStep: Float,
    val displayStep: Float
) : Parcelable {
    companion object {
        @Suppress("Deprecation")
        @JvmField
        val CREATOR: Parcelable.Creator<FontDisplaySizeModel> =
            object : Parcelable.Creator<FontDisplaySizeModel> {
                override fun createFromParcel(parcel: Parcel): FontDisplaySizeModel {
                    // The reads must follow the exact order used in writeToParcel: fontMin,
                    // fontMax, displayMin, displayMax, fontStep, displayStep. Every field is a
                    // Float, so a reordering would swap values silently instead of failing.
                    return FontDisplaySizeModel(
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readFloat(),
                        parcel.readFloat()
                    )
                }

                override fun newArray(size: Int): Array<FontDisplaySizeModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(fontMin)
        parcel.writeFloat(fontMax)
        parcel.writeFloat(displayMin)
        parcel.writeFloat(displayMax)
        parcel.writeFloat(fontStep)
        parcel.writeFloat(displayStep)
    }
    /**
     * minSize and step are getters over the font fields only. They are not constructor properties,
     * so they are not parcelled and play no part in equals, hashCode or copy.
     */
    val minSize get() = fontMin
    val step get() = fontStep
}
