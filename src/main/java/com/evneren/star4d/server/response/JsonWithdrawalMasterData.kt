/*
 * Wraps the withdrawal master data payload from the "data" JSON key and sends it through a Parcel.
 * A leading int marks whether the nested payload was written, so a null payload is restored as
 * null.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JsonWithdrawalMasterData(
    @SerializedName("data")
    val data: WithdrawalMasterDataCover?,
) : RootResponse(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            // The flag 1 comes before the nested fields, while a lone 0 stands for null. Both
            // sides must keep this exact layout.
            data?.let { language ->
                it.writeInt(1)
                language.writeToParcel(it, flags)
            } ?: it.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<JsonWithdrawalMasterData> {
        override fun createFromParcel(parcel: Parcel): JsonWithdrawalMasterData {
            return parcel.run {
                JsonWithdrawalMasterData(
                    data = if (readInt() == 0) null
                    else WithdrawalMasterDataCover.CREATOR.createFromParcel(this)
                )
            }
        }

        override fun newArray(size: Int): Array<JsonWithdrawalMasterData?> {
            return arrayOfNulls(size)
        }
    }
}
