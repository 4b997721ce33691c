/*
 * Holds one lottery draw result from JSON, including the draw's numbers, prize lists, image and
 * source. It flattens nine strings and two string lists into a Parcel in a fixed order, and
 * createFromParcel rebuilds the object by reading that same order back positionally.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LotteryData(
    @SerializedName("img_url")
    val imgUrl: String?,

    @SerializedName("consolidation_prize")
    val consolidationPrize: ArrayList<String>?,

    @SerializedName("date")
    val date: String?,

    @SerializedName("draw_id")
    val drawId: String?,

    @SerializedName("game_code")
    val gameCode: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("number_1")
    val number1: String?,

    @SerializedName("number_2")
    val number2: String?,

    @SerializedName("number_3")
    val number3: String?,

    @SerializedName("participation_prize")
    val participationPrize: ArrayList<String>?,

    @SerializedName("source")
    val source: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imgUrl)
        // writeStringList is paired with createStringArrayList on the read side. A null list comes
        // back as null, and an empty list comes back empty.
        dest.writeStringList(consolidationPrize)
        dest.writeString(date)
        dest.writeString(drawId)
        dest.writeString(gameCode)
        dest.writeString(name)
        dest.writeString(number1)
        dest.writeString(number2)
        dest.writeString(number3)
        dest.writeStringList(participationPrize)
        dest.writeString(source)
    }

    companion object CREATOR : Parcelable.Creator<LotteryData> {
        override fun createFromParcel(parcel: Parcel): LotteryData {
            return parcel.run {
                // The arguments are positional: imgUrl, consolidationPrize, date, drawId,
                // gameCode, name, number1, number2, number3, participationPrize, source. The two
                // list reads sit second and tenth, mirroring the writes, and any mismatch would
                // misalign every later field.
                LotteryData(
                    readString(), createStringArrayList(), readString(),
                    readString(), readString(), readString(),
                    readString(), readString(), readString(),
                    createStringArrayList(), readString()
                )
            }
        }

        override fun newArray(size: Int): Array<LotteryData?> {
            return arrayOfNulls(size)
        }
    }
}
