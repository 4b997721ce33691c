/*
 * Holds the deposit options that Gson decodes from the JSON keys named in each SerializedName, and
 * moves them across Android Parcel boundaries in a hand-written format. writeToParcel emits the
 * nine fields in declaration order, each preceded by an int flag, 1 for present or 0 for null.
 * Lists then add their size and elements, and the Boolean flags add a second int. createFromParcel
 * reads the same sequence back in the same order, so the two methods must change together: adding,
 * removing or reordering a field on one side only shifts every later read.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable

import com.evneren.star4d.common.model.Num

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable, so each one can be written as a lone 0 flag and read back as null.
 */
data class DepositMasterDataCover(
    @SerializedName("amount_option")
    val amountOption: ArrayList<Num>?,

    @SerializedName("banks")
    val banks: ArrayList<Bank?>?,

    @SerializedName("paymentGatewayList")
    val paymentGatewayList: ArrayList<PaymentGateway?>?,

    @SerializedName("products")
    val products: ArrayList<Product>?,

    @SerializedName("telcoGatewayList")
    val telcoGatewayList: ArrayList<TelcoGateway>?,

    @SerializedName("filterMinMax")
    val filterMinMax: FilterMinMax?,

    @SerializedName("allow_bank_transfer")
    val allowBankTransfer: Boolean?,

    @SerializedName("allow_payment_gateway")
    val allowPaymentGateway: Boolean?,

    @SerializedName("deposit_settings")
    val depositSettings: DepositSettings?,
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DepositMasterDataCover> = object : Parcelable.Creator<DepositMasterDataCover> {
            override fun createFromParcel(parcel: Parcel): DepositMasterDataCover {
                // A null list reads back from a single 0. A two-element list reads 1, then 2, then
                // the two elements.
                val amountOption: ArrayList<Num>? = if (parcel.readInt() == 0)
                    null
                else {
                    val size = parcel.readInt()
                    mutableListOf<Num?>().also { list ->
                        repeat(size) {
                            // Elements were written with writeParcelable, which records each one's
                            // class, so readParcelable needs a class loader to rebuild them; this
                            // class's loader is passed.
                            list.add(parcel.readParcelable(DepositMasterDataCover::class.java.classLoader))
                        }
                    }
                } as ArrayList<Num>?

                val banks: ArrayList<Bank?>? = if (parcel.readInt() == 0)
                    null
                else {
                    val size = parcel.readInt()
                    mutableListOf<Bank?>().also { list ->
                        repeat(size) {
                            // Each Bank carries its own 1/0 flag, so a null entry in the list
                            // survives the round trip. parcelableCreator looks up Bank's CREATOR.
                            list.add(if (parcel.readInt() == 0) null else parcelableCreator<Bank>().createFromParcel(parcel))
                        }
                    }
                } as ArrayList<Bank?>?

                val paymentGatewayList: ArrayList<PaymentGateway?>? = if (parcel.readInt() == 0)
                    null
                else {
                    val size = parcel.readInt()
                    mutableListOf<PaymentGateway?>().also { list ->
                        repeat(size) {
                            list.add(if (parcel.readInt() == 0) null else PaymentGateway.CREATOR.createFromParcel(parcel))
                        }
                    }
                } as ArrayList<PaymentGateway?>?

                val products: ArrayList<Product>? = if (parcel.readInt() == 0)
                    null
                else {
                    val size = parcel.readInt()
                    mutableListOf<Product>().also { list ->
                        repeat(size) {
                            // Products and telco gateways are written without a per-element flag,
                            // so every element here is read straight through its creator.
                            list.add(parcelableCreator<Product>().createFromParcel(parcel))
                        }
                    }
                } as ArrayList<Product>?

                val telcoGatewayList: ArrayList<TelcoGateway>? = if (parcel.readInt() == 0)
                    null
                else {
                    val size = parcel.readInt()
                    mutableListOf<TelcoGateway>().also { list ->
                        repeat(size) {
                            list.add(TelcoGateway.CREATOR.createFromParcel(parcel))
                        }
                    }
                } as ArrayList<TelcoGateway>?

                val filterMinMax = if (parcel.readInt() == 0)
                    null
                else
                    FilterMinMax.CREATOR.createFromParcel(parcel)
                // Booleans take two ints: the presence flag, then 1 for true or 0 for false. This
                // keeps null, false and true distinct as 0; 1,0; and 1,1.
                val allowBankTransfer = if (parcel.readInt() == 0)
                null
                else
                    parcel.readInt() != 0
                val allowPaymentGateway = if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt() != 0
                val depositSettings = if (parcel.readInt() == 0)
                    null
                else
                    DepositSettings.CREATOR.createFromParcel(parcel)
                // Arguments follow constructor order. It is the read order above that must match
                // writeToParcel.
                return DepositMasterDataCover(
                    amountOption, banks, paymentGatewayList, products, telcoGatewayList, filterMinMax,
                    allowBankTransfer, allowPaymentGateway, depositSettings
                )
            }

            override fun newArray(size: Int): Array<DepositMasterDataCover?> {
                // Used to allocate typed arrays; every entry starts null.
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        // 0 declares that no special objects such as file descriptors are written.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // let returns the value of its lambda, here the Unit from forEach, which is never
            // null, so writeInt(0) runs only when the property itself is null.
            amountOption?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { num ->
                    writeParcelable(num, flags)
                }
            } ?: writeInt(0)

            // Example: banks = [b, null] writes 1, 2, 1, b's fields, then 0, matching the
            // per-element flag read in createFromParcel.
            banks?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { bank ->
                    bank?.let {
                        writeInt(1)
                        bank.writeToParcel(dest, flags)
                    } ?: writeInt(0)
                }
            } ?: writeInt(0)

            paymentGatewayList?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { paymentGateway ->
                    paymentGateway?.let {
                        writeInt(1)
                        paymentGateway.writeToParcel(dest, flags)
                    } ?: writeInt(0)
                }
            } ?: writeInt(0)

            products?.let {
                writeInt(1)
                writeInt(it.size)
                // No per-element flag is written here because the element types are non-null,
                // matching the unflagged reads.
                it.forEach { product -> product.writeToParcel(dest, flags) }
            } ?: writeInt(0)

            telcoGatewayList?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { telcoGateway -> telcoGateway.writeToParcel(dest, flags) }
            } ?: writeInt(0)

            filterMinMax?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)

            allowBankTransfer?.let {
                writeInt(1)
                // Written as an int because the read side decodes it with readInt() != 0.
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            allowPaymentGateway?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)

            // This is the last field written, so it must also stay last in createFromParcel.
            depositSettings?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
        }
    }
}
