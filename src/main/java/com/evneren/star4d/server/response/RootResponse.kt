/*
 * Base type holding a message and a numeric code from a Gson-parsed response, parcelled as a
 * string, then a presence flag and, when present, the code.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class RootResponse(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("code")
    var code: Int? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RootResponse> = object : Parcelable.Creator<RootResponse> {
            override fun createFromParcel(source: Parcel): RootResponse {
                return RootResponse(
                    message = source.readString(),
                    code = if (source.readInt() == 0) null else source.readInt()
                )
            }

            override fun newArray(size: Int): Array<RootResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        // Copying the mutable property into a local lets the compiler smart-cast it to Int; the
        // early return leaves nothing after the 0 flag, which is what the reader expects.
        val code = this.code
        if (code == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(code)
    }
}
