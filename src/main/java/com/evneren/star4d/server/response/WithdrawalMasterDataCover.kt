/*
 * Holds the withdrawal screen's server data as a Gson-mapped data class that can travel through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order, so adding, removing or reordering a field means changing
 * both sides. Each list goes as a count followed by its entries. Each nullable nested object that
 * is written directly, rather than through writeParcelable, is preceded by an int marker: 0 for
 * null, 1 for present.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName
import unnamed.AmountFormatter
import kotlinx.parcelize.parcelableCreator

data class WithdrawalMasterDataCover(

    @SerializedName("balance") val balance: Num?,
    @SerializedName("banks") val banks: ArrayList<UserBank>,
    @SerializedName("bank_options") val bankOptions: ArrayList<BankOption?>,
    @SerializedName("rate_amount") val rateAmount: Num?,
    @SerializedName("bank_holder") val bankHolder: String?,
    @SerializedName("withdrawal_placeholder") val withdrawalPlaceholder: String?,
    @SerializedName("max_bank_limit") val maxBankLimit: Num?,
    @SerializedName("withdrawal_settings") val withdrawalSettings: WithdrawalSettings?,

) : Parcelable {

    /** The balance as the withdrawal screen shows it, 0.00 when none came. */
    fun getWalletBalance(): String = AmountFormatter.format(balance ?: Num(0.0))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(balance, flags)
        // The count goes first so the reader can size the list and knows how many entries follow;
        // an empty list writes just 0.
        parcel.writeInt(banks.size)
        for (bank in banks) {
            parcel.writeParcelable(bank, flags)
        }
        // Each bank option is preceded by a presence marker: 0 for null, 1 otherwise
        parcel.writeInt(bankOptions.size)
        for (option in bankOptions) {
            if (option == null) {
                parcel.writeInt(0)
                continue
            }
            parcel.writeInt(1)
            option.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(rateAmount, flags)
        parcel.writeString(bankHolder)
        parcel.writeString(withdrawalPlaceholder)
        parcel.writeParcelable(maxBankLimit, flags)
        val settings = withdrawalSettings
        // Settings is the last field written, so returning right after the 0 marker ends this
        // object's data; the reader sees 0 and leaves withdrawalSettings null.
        if (settings == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        settings.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawalMasterDataCover> {
        override fun createFromParcel(parcel: Parcel): WithdrawalMasterDataCover {
            // This class's loader is handed to each readParcelable so the Num and UserBank classes
            // can be found when they are rebuilt.
            val classLoader = WithdrawalMasterDataCover::class.java.classLoader
            val balance = parcel.readParcelable<Num>(classLoader)
            val bankCount = parcel.readInt()
            val banks = ArrayList<UserBank>(bankCount)
            for (i in 0 until bankCount) {
                // The list holds no nulls, so a missing bank entry fails here.
                banks.add(parcel.readParcelable<UserBank>(classLoader)!!)
            }
            val optionCount = parcel.readInt()
            val bankOptions = ArrayList<BankOption?>(optionCount)
            for (i in 0 until optionCount) {
                // Any non-zero marker rebuilds the option from the data that follows it. A 0
                // marker adds null, so the list keeps the original size and positions, for example
                // [a, null] reads back as [a, null].
                bankOptions.add(if (parcel.readInt() != 0) parcelableCreator<BankOption>().createFromParcel(parcel) else null)
            }
            val rateAmount = parcel.readParcelable<Num>(classLoader)
            val bankHolder = parcel.readString()
            val withdrawalPlaceholder = parcel.readString()
            val maxBankLimit = parcel.readParcelable<Num>(classLoader)
            val withdrawalSettings =
                if (parcel.readInt() != 0) WithdrawalSettings.CREATOR.createFromParcel(parcel) else null
            return WithdrawalMasterDataCover(
                balance,
                banks,
                bankOptions,
                rateAmount,
                bankHolder,
                withdrawalPlaceholder,
                maxBankLimit,
                withdrawalSettings,
            )
        }

        override fun newArray(size: Int): Array<WithdrawalMasterDataCover?> {
            return arrayOfNulls(size)
        }
    }

}
