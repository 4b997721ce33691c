/*
 * Holds two optional lists of nullable entries, others and products, decoded by Gson from the keys
 * in SerializedName and parcelled by hand. Each list is written as a 1/0 presence flag, then its
 * size, then for each element its own 1/0 flag followed by that element's data. createFromParcel
 * rebuilds others before products in that same order. For example, others = [a, null] and products
 * = null give 1, 2, 1, a's data, 0, then 0.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DrawerNavList(

    @SerializedName("others")
    val others : ArrayList<Other?>?,

    @SerializedName("products")
    val products: ArrayList<EventProduct?>?,

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrawerNavList> = object : Parcelable.Creator<DrawerNavList> {
            override fun createFromParcel(parcel: Parcel): DrawerNavList {
                return DrawerNavList(
                    others = if (parcel.readInt() == 0) {
                        null
                    } else {
                        arrayListOf<Other?>().apply {
                            // The size is read once, as the repeat count, before any element
                            // flags.
                            repeat(parcel.readInt()) {
                                add(if (parcel.readInt() == 0) null else Other.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    products = if (parcel.readInt() == 0) {
                        null
                    } else {
                        arrayListOf<EventProduct?>().apply {
                            repeat(parcel.readInt()) {
                                add(if (parcel.readInt() == 0) null else EventProduct.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                )
            }

            override fun newArray(size: Int): Array<DrawerNavList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Produces the same text a data class would generate for these two properties.
     */
    override fun toString(): String {
        return "DrawerNavList(others=$others, products=$products)"
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {

            others?.apply {
            writeInt(1)
            // Inside this apply the list is the nearest receiver, so size is the list's size,
            // while writeInt still resolves to dest from the outer apply.
            writeInt(size)
            forEach {
                it.apply {
                    // it still refers to the forEach element. A null entry is kept as a 0 flag
                    // rather than dropped, so the count written above stays accurate.
                    if (it == null)
                        writeInt(0)
                    else {
                        writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
            }}
            ?: writeInt(0)

            products?.apply {
                writeInt(1)
                writeInt(size)
                forEach {
                    it.apply {
                        if (it == null)
                            writeInt(0)
                        else {
                            writeInt(1)
                            it.writeToParcel(dest, flags)
                        }
                    }
                }
            } ?: writeInt(0)

        }
    }

}
