/*
 * Carries the status, verify prefix, countdown and URL fields of a Gson-parsed response and copies
 * them through an Android Parcel. The three strings go through writeString and readString, which
 * handle null themselves, while countdown needs an explicit 0/1 presence flag. Reader and writer
 * must list the fields in the same order.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class RegisterSendOtpCover(
    @SerializedName("status")
    val status: String?,
    @SerializedName("verify_prefix")
    val verifyPrefix: String?,
    @SerializedName("countdown")
    val countdown: Num?,
    @SerializedName("telegram_url")
    val telegramUrl: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterSendOtpCover> = object : Parcelable.Creator<RegisterSendOtpCover> {
            override fun createFromParcel(source: Parcel): RegisterSendOtpCover {
                return RegisterSendOtpCover(
                    status = source.readString(),
                    verifyPrefix = source.readString(),
                    countdown = if (source.readInt() == 0) null else Num.CREATOR.createFromParcel(source),
                    telegramUrl = source.readString()
                )
            }

            override fun newArray(size: Int): Array<RegisterSendOtpCover?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(verifyPrefix)
        // countdown is the only field needing its own flag: null writes just 0, otherwise 1 is
        // followed by the Num's own data, which Num.CREATOR reads back.
        if (countdown == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            countdown.writeToParcel(dest, flags)
        }
        dest.writeString(telegramUrl)
    }
}
