/*
 * Holds one server history entry mapped from JSON by Gson and copies it to and from an Android
 * Parcel by hand. writeToParcel emits every property in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly the same order with matching calls, so the
 * two must always change together. Num values go through writeParcelable and readParcelable, and
 * strings through writeString and readString. Each of the two nullable lists is framed by a
 * presence flag, a size and a 0/1 flag per element, with each present element's fields written
 * inline.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import unnamed.ParcelListWriter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null. The
 * defaults on product and productType only let Kotlin callers omit those two arguments.
 */
data class HistoryData(
    @SerializedName("amount")
    val amount: Num?,

    @SerializedName("api_bet_amount")
    val apiBetAmount: Num?,

    @SerializedName("created_at")
    val createdAt: String?,

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("id_label")
    val idLabel: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("timestamp")
    val timestamp: Num?,

    @SerializedName("bet_date_timestamp")
    val betDateTimestamp: Num?,

    @SerializedName("created_timestamp")
    val createdAtTimestamp: Num?,

    @SerializedName("promotion_name")
    val promotionName: String?,

    @SerializedName("promotion_content_name")
    val promotionContentName: String?,

    @SerializedName("wallet")
    val wallet: String?,

    @SerializedName("bank_acc_no")
    val bankAccNo: String?,

    @SerializedName("bank_holder_name")
    val bankHolderName: String?,

    @SerializedName("bank_name")
    val bankName: String?,

    @SerializedName("bet_amount")
    val betAmount: Num?,

    @SerializedName("order_id")
    val orderId: String?,

    @SerializedName("round_data")
    val roundData: ArrayList<RoundData?>?,

    @SerializedName("user_id")
    val userId: Num?,

    @SerializedName("round_provider_list")
    val roundProviderList: ArrayList<String>?,

    @SerializedName("jackpot_bet_data")
    val jackpotBetData: String?,

    @SerializedName("custom_round_data")
    val customRoundData: String?,

    @SerializedName("win_data")
    val winData: ArrayList<WinData?>?,

    @SerializedName("hit_number")
    val hitNumber: String?,

    @SerializedName("hit_pool")
    val hitPool: String?,

    @SerializedName("hit_amount")
    val hitAmount: String?,

    @SerializedName("hit_amount_double")
    val hitAmountDouble: Num?,

    @SerializedName("hit_pool_img")
    val hitPoolImg: String?,

    @SerializedName("target_number")
    val targetNumber: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("amount_double")
    val amountDouble: Num?,

    @SerializedName("status_code")
    val statusCode: Num?,

    @SerializedName("turnover_amount")
    val turnoverAmount: Num?,

    @SerializedName("admin_remark")
    val adminRemark: String?,

    @SerializedName("status_type")
    val statusType: Num?,

    @SerializedName("transaction_type")
    val transactionType: String?,

    @SerializedName("product")
    val product: String? = null,

    @SerializedName("product_type")
    val productType: String? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryData> = object : Parcelable.Creator<HistoryData> {
            override fun createFromParcel(parcel: Parcel): HistoryData {
                // The class loader of HistoryData is passed so the Num class named in the parcel
                // can be resolved. A null written by writeParcelable comes back as null.
                val amount = parcel.readParcelable<Num>(HistoryData::class.java.classLoader)
                val apiBetAmount = parcel.readParcelable<Num>(HistoryData::class.java.classLoader)
                val createdAt = parcel.readString()
                val currency = parcel.readString()
                val id = parcel.readString()
                val idLabel = parcel.readString()
                val status = parcel.readString()
                val timestamp = parcel.readParcelable<Num>(HistoryData::class.java.classLoader)
                val betDateTimestamp = parcel.readParcelable<Num>(HistoryData::class.java.classLoader)
                val createdAtTimestamp = parcel.readParcelable<Num>(HistoryData::class.java.classLoader)
                val promotionName = parcel.readString()
                val promotionContentName = parcel.readString()
                val wallet = parcel.readString()
                val bankAccNo = parcel.readString()
                val bankHolderName = parcel.readString()
                val bankName = parcel.readString()
                val betAmount = parcel.readParcelable<Num>(HistoryData::class.java.classLoader)
                val orderId = parcel.readString()
                // This reads the presence flag. Zero is what the writer's fallback writeInt(0)
                // produces when roundData is null, so that case restores a null list. Any other
                // value is followed by the element count.
                val roundDataList = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The count read from the parcel is used as the initial capacity, and exactly
                    // that many elements are then read.
                    ArrayList<RoundData?>(size)
                        .also { list ->
                            repeat(size) {
                                // A 0 flag restores a null element. Otherwise RoundData.CREATOR
                                // reads the fields directly, because the writer wrote them inline
                                // with no class name. For example, a list [a, null] is read as:
                                // nonzero flag, size 2, then 1 followed by a's fields, then 0.
                                list.add(if (parcel.readInt() == 0) null else RoundData.CREATOR.createFromParcel(parcel))
                            }
                        }
                } else {
                    null
                }
                val userId = parcel.readParcelable<Num>(HistoryData::class.java.classLoader)
                // This pairs with writeStringList in writeToParcel, including the null-list case.
                val roundProviderList = parcel.createStringArrayList()
                val jackpotBetData = parcel.readString()
                val customRoundData = parcel.readString()
                val winDataList = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<WinData?>(size)
                        .also { list ->
                            repeat(size) {
                                // parcelableCreator from kotlinx.parcelize supplies WinData's
                                // creator, which reads the inline fields written by
                                // data.writeToParcel.
                                list.add(if (parcel.readInt() == 0) null else parcelableCreator<WinData>().createFromParcel(parcel))
                            }
                        }
                } else {
                    null
                }
                val hitNumber = parcel.readString()
                val hitPool = parcel.readString()
                val hitAmount = parcel.readString()
                val hitAmountDouble = parcel.readParcelable<Num>(HistoryData::class.java.classLoader)
                val hitPoolImg = parcel.readString()
                val targetNumber = parcel.readString()
                val type = parcel.readString()
                val amountDouble = parcel.readParcelable<Num>(HistoryData::class.java.classLoader)
                val statusCode = parcel.readParcelable<Num>(HistoryData::class.java.classLoader)
                val turnoverAmount = parcel.readParcelable<Num>(HistoryData::class.java.classLoader)
                val adminRemark = parcel.readString()
                val statusType = parcel.readParcelable<Num>(HistoryData::class.java.classLoader)
                val transactionType = parcel.readString()
                val product = parcel.readString()
                val productType = parcel.readString()
                // The arguments are positional and must follow the constructor's parameter order.
                // Many neighbours share the types String? or Num?, so swapping two of them would
                // still compile but silently mix up values.
                return HistoryData(
                    amount, apiBetAmount, createdAt, currency, id, idLabel, status,
                    timestamp, betDateTimestamp, createdAtTimestamp, promotionName, promotionContentName,
                    wallet, bankAccNo, bankHolderName, bankName, betAmount, orderId,
                    roundDataList, userId, roundProviderList, jackpotBetData, customRoundData,
                    winDataList, hitNumber, hitPool, hitAmount, hitAmountDouble, hitPoolImg,
                    targetNumber, type, amountDouble, statusCode, turnoverAmount, adminRemark,
                    statusType, transactionType, product, productType
                )
            }

            // The array is only allocated here. Every slot starts as null and the Parcel machinery
            // fills it.
            override fun newArray(size: Int): Array<HistoryData?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Zero means the flattened content carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records the Num's class name before its contents, or a null marker,
        // which is what readParcelable expects on the other side.
        dest.writeParcelable(amount, flags)
        dest.writeParcelable(apiBetAmount, flags)
        dest.writeString(createdAt)
        dest.writeString(currency)
        dest.writeString(id)
        dest.writeString(idLabel)
        dest.writeString(status)
        dest.writeParcelable(timestamp, flags)
        dest.writeParcelable(betDateTimestamp, flags)
        dest.writeParcelable(createdAtTimestamp, flags)
        dest.writeString(promotionName)
        dest.writeString(promotionContentName)
        dest.writeString(wallet)
        dest.writeString(bankAccNo)
        dest.writeString(bankHolderName)
        dest.writeString(bankName)
        dest.writeParcelable(betAmount, flags)
        dest.writeString(orderId)
        // let returns Unit, which is never null, so the elvis branch runs only when roundData
        // itself is null. In that case it writes the single 0 that the reader treats as an absent
        // list.
        roundData?.let { list ->
            // writes the presence flag and the list size, then iterates the elements
            val iterator = ParcelListWriter.writeListHeader(dest, 1, list)
            while (iterator.hasNext()) {
                // Each element is cast back to RoundData? before it is tested for null and
                // written.
                val data = iterator.next() as RoundData?
                if (data == null) {
                    // This per-element flag must stay in step with the reader's readInt() == 0
                    // check.
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // The element's fields go in inline without a class name, which is why the
                    // reader calls RoundData.CREATOR directly instead of readParcelable.
                    data.writeToParcel(dest, flags)
                }
            }
        } ?: dest.writeInt(0)
        dest.writeParcelable(userId, flags)
        // A null list is written so that createStringArrayList restores null and does not produce
        // an empty list.
        dest.writeStringList(roundProviderList)
        dest.writeString(jackpotBetData)
        dest.writeString(customRoundData)
        // winData uses the same framing as roundData: a single 0 when the list is null, otherwise
        // a header followed by a flag and inline fields for each element.
        winData?.let { list ->
            val iterator = ParcelListWriter.writeListHeader(dest, 1, list)
            while (iterator.hasNext()) {
                val data = iterator.next() as WinData?
                if (data == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // This is read back by the parcelize creator for WinData inside
                    // createFromParcel.
                    data.writeToParcel(dest, flags)
                }
            }
        } ?: dest.writeInt(0)
        dest.writeString(hitNumber)
        dest.writeString(hitPool)
        dest.writeString(hitAmount)
        dest.writeParcelable(hitAmountDouble, flags)
        dest.writeString(hitPoolImg)
        dest.writeString(targetNumber)
        dest.writeString(type)
        dest.writeParcelable(amountDouble, flags)
        dest.writeParcelable(statusCode, flags)
        dest.writeParcelable(turnoverAmount, flags)
        dest.writeString(adminRemark)
        dest.writeParcelable(statusType, flags)
        dest.writeString(transactionType)
        // product and productType are written last, matching the last two reads in
        // createFromParcel. Any new property must be added at the same position in both methods.
        dest.writeString(product)
        dest.writeString(productType)
    }
}
