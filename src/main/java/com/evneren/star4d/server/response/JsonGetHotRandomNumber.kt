/*
 * Holds a server response whose "data" key carries a nullable list of RandomHotNumber entries, and
 * moves it through an Android Parcel. writeToParcel and the nested Creator share one layout of
 * ints, read back in the order they were written, so a change to either side must be mirrored in
 * the other. Equality and hash code depend only on the list.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class JsonGetHotRandomNumber(
    @SerializedName("data") val `data`: ArrayList<RandomHotNumber?>?
) : RootResponse() , Parcelable {

    /**
     * A null list hashes to 0, which matches equals, since equals also looks at nothing but the
     * list.
     */
    override fun hashCode(): Int  = data?.hashCode() ?: 0
    override fun equals(other: Any?): Boolean {
        if (other !is JsonGetHotRandomNumber) {
            return false
        }

        return other.data == data
    }

    override fun describeContents(): Int  = 0

    // Presence flag, then the size, then a presence flag before each element
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(data.size)
        // For a list [a, null] this writes 1, 2, 1, then a's fields, then 0.
        for (number in data) {
            if (number == null) {
                parcel.writeInt(0)
                continue
            }
            parcel.writeInt(1)
            number.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<JsonGetHotRandomNumber> {
        override fun createFromParcel(parcel: Parcel): JsonGetHotRandomNumber {
            var list: ArrayList<RandomHotNumber?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // A 0 flag consumes nothing further, so null entries keep their positions.
                    list.add(if (parcel.readInt() == 0) null else RandomHotNumber.CREATOR.createFromParcel(parcel))
                }
            }
            return JsonGetHotRandomNumber(list)
        }

        override fun newArray(size: Int): Array<JsonGetHotRandomNumber?>  = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JsonGetHotRandomNumber> = Creator()
    }
}
