/*
 * Describes one bet entry parsed by Gson: a number string, three optional flags, a bet type and a
 * subtotal. It copies the entry through an Android Parcel. Each nullable Boolean uses two ints, a
 * presence flag then 1 or 0, so null writes 0, true writes 1, 1 and false writes 1, 0.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class RoundData(
    @SerializedName("number")
    val number: String?,
    @SerializedName("rv")
    val rv: Boolean?,
    @SerializedName("box")
    val box: Boolean?,
    @SerializedName("ibox")
    val ibox: Boolean?,
    @SerializedName("bet_type")
    val betType: BetType?,
    @SerializedName("sub_total")
    var subTotal: Num? = Num(0.0),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoundData> = object : Parcelable.Creator<RoundData> {
            override fun createFromParcel(source: Parcel): RoundData {
                // The default Num(0.0) for subTotal applies only when the argument is omitted;
                // here the parcelled value is passed, so a subTotal written as null comes back
                // null.
                return RoundData(
                    number = source.readString(),
                    rv = if (source.readInt() == 0) null else source.readInt() != 0,
                    box = if (source.readInt() == 0) null else source.readInt() != 0,
                    ibox = if (source.readInt() == 0) null else source.readInt() != 0,
                    betType = if (source.readInt() == 0) null else BetType.CREATOR.createFromParcel(source),
                    subTotal = source.readParcelable<Num>(RoundData::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<RoundData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        if (rv == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (rv) 1 else 0)
        }
        if (box == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (box) 1 else 0)
        }
        if (ibox == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (ibox) 1 else 0)
        }
        if (betType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            betType.writeToParcel(dest, flags)
        }
        // Unlike the other fields, subTotal goes through writeParcelable, which records the
        // object's class along with its data, so it is read back with readParcelable rather than
        // Num.CREATOR and a manual flag.
        dest.writeParcelable(subTotal, flags)
    }
}
