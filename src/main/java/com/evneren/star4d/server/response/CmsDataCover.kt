/*
 * Holds site content settings parsed from server JSON, each field under the key named in its
 * SerializedName, and lets the object be passed between Android components through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must use the same field order and the same marker
 * scheme, because adding or moving a field on only one side shifts every later read.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

data class CmsDataCover(
    @SerializedName("about_us_url")
    val aboutUsUrl: String?,
    @SerializedName("is_affiliate")
    val isAffiliate: Boolean?,
    @SerializedName("live_chat_url")
    val liveChatUrl: ArrayList<ContactUs?>?,
    @SerializedName("contact_us")
    val contactUs: ArrayList<ContactUs?>?,
    @SerializedName("privacy_url")
    val privacyUrl: String?,
    @SerializedName("scrolling_message")
    val scrollingMessage: String?,
    @SerializedName("terms_url")
    val termsUrl: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(aboutUsUrl)
        // A nullable Boolean takes one or two ints: 0 alone for null, or 1 followed by 1 for true
        // or 0 for false. So true writes 1,1 and null writes just 0.
        isAffiliate?.let { value -> dest.writeInt(1).let { dest.writeInt(if (value) 1 else 0) } } ?: dest.writeInt(0)
        // A list is written as a presence flag, then its size, then for each element either 0 for
        // null or 1 followed by that element's own fields. For example, [null, x] writes 1, 2, 0,
        // 1, then x.
        liveChatUrl?.let { list -> dest.writeInt(1).let { dest.writeInt(list.size); list.forEach { ctl -> if (ctl == null) dest.writeInt(0) else { dest.writeInt(1); ctl.writeToParcel(dest, flags) } } } } ?: dest.writeInt(0)
        contactUs?.let { list -> dest.writeInt(1).let { dest.writeInt(list.size); list.forEach { ctl -> if (ctl == null) dest.writeInt(0) else { dest.writeInt(1); ctl.writeToParcel(dest, flags) } } } } ?: dest.writeInt(0)
        dest.writeString(privacyUrl)
        dest.writeString(scrollingMessage)
        dest.writeString(termsUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CmsDataCover> {
        override fun createFromParcel(parcel: Parcel) = CmsDataCover(
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<ContactUs?>(size).apply { repeat(size) { add(if (parcel.readInt() == 0) null else parcelableCreator<ContactUs>().createFromParcel(parcel)) } } },
            if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<ContactUs?>(size).apply { repeat(size) { add(if (parcel.readInt() == 0) null else parcelableCreator<ContactUs>().createFromParcel(parcel)) } } },
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<CmsDataCover?> = arrayOfNulls(size)
    }
}
