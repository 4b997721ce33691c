/*
 * Holds configuration sent by the server and parcels it: currency, language and OTP lists, plus
 * three nullable switches for regular and Google registration and login. Each list is written as a
 * presence int, a size, then a presence int before each element's own data. Each Boolean is
 * written as a presence int followed by 1 or 0. The three lists are written first and the three
 * switches after them. The constructor reads them in that same order because Kotlin evaluates
 * constructor arguments left to right.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class MasterDataCover(

    @SerializedName("currency_list")
    val currencyList: ArrayList<Currency?>?,

    @SerializedName("language")
    val language: ArrayList<Language?>?,

    @SerializedName("verify_otp")
    val verifyOtp: ArrayList<VerifyOtp?>?,

    @SerializedName("regular_register")
    val regularRegister: Boolean?,

    @SerializedName("allow_google_login")
    val allowGoogleLogin: Boolean?,

    @SerializedName("allow_google_register")
    val allowGoogleRegister: Boolean?
) : Parcelable {
    /**
     * Reordering the properties or the argument blocks without changing writeToParcel the same way
     * would make every following value read from the wrong position.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<Currency?>(size).apply {
                repeat(size) {
                    // The Currency creator is looked up at run time through kotlinx.parcelize, and
                    // VerifyOtp below is handled the same way. Language instead uses its companion
                    // CREATOR directly. In every case the element must read back exactly what its
                    // writeToParcel wrote.
                    add(if (parcel.readInt() == 0) null else parcelableCreator<Currency>().createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<Language?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else Language.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<VerifyOtp?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else parcelableCreator<VerifyOtp>().createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Lists: presence flag and size, then each element with its own presence flag
        if (currencyList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currencyList.size)
            for (currency in currencyList) {
                if (currency == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                currency.writeToParcel(parcel, flags)
            }
        }
        // This block writes the second list, so it must stay between the currency and OTP blocks
        // to match the constructor.
        if (language == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(language.size)
            for (item in language) {
                if (item == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
        if (verifyOtp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(verifyOtp.size)
            for (otp in verifyOtp) {
                if (otp == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                otp.writeToParcel(parcel, flags)
            }
        }
        // Booleans: presence flag, then the value as 0/1
        if (regularRegister == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (regularRegister) 1 else 0)
        }
        if (allowGoogleLogin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allowGoogleLogin) 1 else 0)
        }
        if (allowGoogleRegister == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allowGoogleRegister) 1 else 0)
        }

    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterDataCover> {
        override fun createFromParcel(parcel: Parcel): MasterDataCover {
            return MasterDataCover(parcel)
        }

        override fun newArray(size: Int): Array<MasterDataCover?> {
            return arrayOfNulls(size)
        }
    }

}
