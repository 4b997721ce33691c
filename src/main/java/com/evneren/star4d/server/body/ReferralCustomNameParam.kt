/*
 * Holds a user id, a name and a signature that Gson serializes under user_id, name and signature,
 * and that go through a Parcel as three strings in that order. All three have setters, but only
 * name and userId have getters.
 */
package com.evneren.star4d.server.body

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class ReferralCustomNameParam(
    @field:SerializedName("user_id")
    private var userId: String?,
    @field:SerializedName("name")
    private var name: String?,
    @field:SerializedName("signature")
    private var signature: String?,
) : Parcelable {

    constructor() : this(
        null,
        null,
        null,
    )

    /**
     * The order userId, name, signature must match createFromParcel, which reads the three strings
     * by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(userId)
        writeString(name)
        writeString(signature)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Creator<ReferralCustomNameParam> = object : Creator<ReferralCustomNameParam> {
            override fun createFromParcel(source: Parcel): ReferralCustomNameParam =
                with(source) {
                    ReferralCustomNameParam(
                        readString(),
                        readString(),
                        readString(),
                    )
                }

            override fun newArray(size: Int): Array<ReferralCustomNameParam?> =
                arrayOfNulls(size)
        }
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun setSignature(signature: String?) {
        this.signature = signature
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    /**
     * signature has no getter, so outside the class it shows up only through Gson, the Parcel, or
     * generated data class members such as toString and equals.
     */
    fun getName() = name
    fun getUserId() = userId
}
