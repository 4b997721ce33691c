/*
 * Maps a JSON package with id, name and eight string-list fields, plus
 * providerImageDrawableIdList, which has no SerializedName and defaults to an empty list.
 * writeToParcel writes the fields in constructor order and createFromParcel reads them
 * positionally in that same order. Adding or reordering a field therefore needs the same change in
 * both methods. The drawable list uses its own encoding: the size, then for each entry either a 0
 * flag for null or a 1 flag followed by the int.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Package(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("first_position")
    val firstPosition: ArrayList<String>?,
    @SerializedName("second_position")
    val secondPosition: ArrayList<String>?,
    @SerializedName("third_position")
    val thirdPosition: ArrayList<String>?,
    @SerializedName("special")
    val special: ArrayList<String>?,
    @SerializedName("consolation")
    val consolation: ArrayList<String>?,
    @SerializedName("rebate")
    val rebate: ArrayList<String>?,
    @SerializedName("downline_one")
    val downlineOne: ArrayList<String>?,
    @SerializedName("downline_two")
    val downlineTwo: ArrayList<String>?,
    var providerImageDrawableIdList: ArrayList<Int?> = arrayListOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Package> = Creator()
    }

    class Creator : Parcelable.Creator<Package> {
        override fun createFromParcel(source: Parcel): Package {
            // Each createStringArrayList pairs with the writeStringList in the same slot; a null
            // list is written as size -1 and read back as null.
            return Package(
                source.readString(),
                source.readString(),
                source.createStringArrayList(),
                source.createStringArrayList(),
                source.createStringArrayList(),
                source.createStringArrayList(),
                source.createStringArrayList(),
                source.createStringArrayList(),
                source.createStringArrayList(),
                source.createStringArrayList(),
                source.let {
                    // Unlike NumberTypeByCategory, no presence flag precedes the size, because
                    // this list is non-null; for example [5, null] is written as 2, 1, 5, 0.
                    val listSize = it.readInt()
                    ArrayList<Int?>(listSize).apply {
                        for (i in 0 until listSize) {
                            // The flag is read first, and the value is read only when the flag is
                            // nonzero, so a null entry consumes a single int.
                            this.add(if (it.readInt() == 0) null else it.readInt())
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Package?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeStringList(firstPosition)
        dest.writeStringList(secondPosition)
        dest.writeStringList(thirdPosition)
        dest.writeStringList(special)
        dest.writeStringList(consolation)
        dest.writeStringList(rebate)
        dest.writeStringList(downlineOne)
        dest.writeStringList(downlineTwo)
        // This block must stay after downlineTwo because the reader builds this list from the last
        // constructor argument.
        dest.also {
            it.writeInt(providerImageDrawableIdList.size)
            providerImageDrawableIdList.forEach { listItem ->
                if (listItem == null) {
                    it.writeInt(0)
                } else {
                    it.writeInt(1)
                    it.writeInt(listItem)
                }
            }
        }
    }
}
