/*
 * Holds one page of bonus commission entries from a paged server response, together with the page
 * numbers and the from, to, per_page and total values. It is passed between Android components
 * through a Parcel, where writeToParcel and createFromParcel must handle the eight fields in the
 * same order with matching null markers. Any mismatch misreads every value that follows.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CommissionRecords(
    @SerializedName("current_page")
    val currentPage: Num?,
    @SerializedName("data")
    val bonusCommissionList: ArrayList<BonusCommission?>?,
    @SerializedName("from")
    val from: Num?,
    @SerializedName("last_page")
    val lastPage: Num?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("per_page")
    val perPage: Num?,
    @SerializedName("to")
    val to: Num?,
    @SerializedName("total")
    val total: Num?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        currentPage?.let { c -> dest.writeInt(1).let { c.writeToParcel(dest, flags) } } ?: dest.writeInt(0)
        // The JSON key "data" fills bonusCommissionList. The list is written as a presence flag,
        // then its size, then a 0 or 1 marker before each element, with the fields of each
        // non-null BonusCommission after its marker. An empty list writes 1, 0.
        bonusCommissionList?.let { list -> dest.writeInt(1).let { dest.writeInt(list.size); list.forEach<BonusCommission?> { item -> if (item == null) dest.writeInt(0) else { dest.writeInt(1); item.writeToParcel(dest, flags) } } } } ?: dest.writeInt(0)
        from?.let { c -> dest.writeInt(1).let { c.writeToParcel(dest, flags) } } ?: dest.writeInt(0)
        lastPage?.let { c -> dest.writeInt(1).let { c.writeToParcel(dest, flags) } } ?: dest.writeInt(0)
        // path goes through writeString, which encodes null by itself, so unlike the Num fields
        // around it there is no presence flag.
        dest.writeString(path)
        perPage?.let { c -> dest.writeInt(1).let { c.writeToParcel(dest, flags) } } ?: dest.writeInt(0)
        to?.let { c -> dest.writeInt(1).let { c.writeToParcel(dest, flags) } } ?: dest.writeInt(0)
        total?.let { c -> dest.writeInt(1).let { c.writeToParcel(dest, flags) } } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommissionRecords> {
        override fun createFromParcel(parcel: Parcel) = CommissionRecords(
            if (parcel.readInt() == 0) null else Num.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<BonusCommission?>(size).apply { repeat(size) { add(if (parcel.readInt() == 0) null else parcelableCreator<BonusCommission>().createFromParcel(parcel)) } } },
            if (parcel.readInt() == 0) null else Num.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Num.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else Num.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Num.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Num.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<CommissionRecords?> = arrayOfNulls(size)
    }
}
