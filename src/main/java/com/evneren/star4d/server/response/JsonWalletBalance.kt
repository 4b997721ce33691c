/*
 * Holds a wallet balance payload read from the "data" JSON key and copies it through an Android
 * Parcel. A leading int flag tells the reader whether the nested payload follows, so a null
 * payload comes back as null.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class JsonWalletBalance(
    @SerializedName("data")
    val data: WalletBalanceCover?,
) : RootResponse(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            // When data is present, the flag 1 is written and the payload follows. When it is
            // null, a lone 0 is written, which createFromParcel checks before reading anything
            // else.
            data?.let { res ->
                it.writeInt(1)
                res.writeToParcel(it, flags)
            } ?: it.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<JsonWalletBalance> {
        override fun createFromParcel(parcel: Parcel): JsonWalletBalance {
            return parcel.run {
                JsonWalletBalance(
                    data = if (readInt() == 0) null
                    else parcelableCreator<WalletBalanceCover>().createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<JsonWalletBalance?> {
            return arrayOfNulls(size)
        }
    }
}
