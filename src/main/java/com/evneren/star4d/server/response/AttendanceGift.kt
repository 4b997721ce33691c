/*
 * Holds one attendance reward entry from the server, parsed by Gson with every field defaulting to
 * null, and passes it between Android components as a Parcelable. The Num fields go through
 * writeParcelable and readParcelable, which store the class name with each value and handle null
 * without a separate flag. The nested gift detail instead writes a 0 or 1 presence flag ahead of
 * its own fields.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class AttendanceGift(
    @SerializedName(value = "id")
    val id: Num? = null,
    @SerializedName(value = "day")
    val day: Num? = null,
    @SerializedName(value = "status")
    val status: String? = null,
    @SerializedName(value = "map_design")
    val mapDesign: String? = null,
    @SerializedName("deposit")
    val deposit: Num? = null,
    @SerializedName(value = "amount")
    val amount: Num? = null,
    @SerializedName(value = "gift")
    val gift: AttendanceGiftDetail? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.id, flags)
        dest.writeParcelable(this.day, flags)
        dest.writeString(this.status)
        dest.writeString(this.mapDesign)
        dest.writeParcelable(this.deposit, flags)
        dest.writeParcelable(this.amount, flags)
        val gift = this.gift
        if (gift == null) {
            dest.writeInt(0)
            // The early return is correct only because gift is the last field written; any field
            // added after it would be skipped whenever gift is null.
            return
        }
        dest.writeInt(1)
        gift.writeToParcel(dest, flags)
    }

    /**
     * Passes this class's loader so that readParcelable can resolve the Num class named in the
     * parcel. The reads follow the same order as the writes.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readParcelable(AttendanceGift::class.java.classLoader),
        day = parcel.readParcelable(AttendanceGift::class.java.classLoader),
        status = parcel.readString(),
        mapDesign = parcel.readString(),
        deposit = parcel.readParcelable(AttendanceGift::class.java.classLoader),
        amount = parcel.readParcelable(AttendanceGift::class.java.classLoader),
        gift = if (parcel.readInt() == 0) null else AttendanceGiftDetail.CREATOR.createFromParcel(parcel),
    )

    companion object {
        // @JvmField makes CREATOR a static field, which is where Android looks for it.
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttendanceGift> {
            override fun createFromParcel(parcel: Parcel): AttendanceGift {
                return AttendanceGift(parcel)
            }

            override fun newArray(size: Int): Array<AttendanceGift?> {
                return arrayOfNulls(size)
            }
        }
    }
}
