/*
 * Holds one promotion entry that Gson decodes from the JSON keys named in each @SerializedName,
 * and lets Android components pass it around as a Parcelable. writeToParcel lays the twelve fields
 * out in constructor order, and Creator.createFromParcel reads them back in exactly that order, so
 * any change to one method must be made to both. Each nullable nested object is preceded by an int
 * flag: 0 means null, and 1 means the object's own parcel data follows.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import java.util.ArrayList
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class PromotionCover(
    @SerializedName("content")
    val content: String?,
    @SerializedName("countdown")
    val countdown: Num?,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("filter_types")
    val filterTypes: ArrayList<String>?,
    @SerializedName("hot_label")
    val hotLabel: Num?,
    @SerializedName("id")
    val id: Num?,
    @SerializedName("image")
    val image: Image?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("promo_content_type")
    val promoContentType: ArrayList<String>?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("sub_content")
    val subContent: String?,
    @SerializedName("user_rank_ids")
    val userRankIds: String?
) : Parcelable {
    /**
     * No file descriptors are carried, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        // The 0 flag lets the reader skip Num parsing for a missing countdown, which keeps the
        // later fields aligned.
        if (countdown == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            countdown.writeToParcel(dest, flags)
        }
        dest.writeString(endDate)
        // The platform writer handles a null list itself, so no flag int is needed, and
        // createStringArrayList returns null for it.
        dest.writeStringList(filterTypes)
        if (hotLabel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            hotLabel.writeToParcel(dest, flags)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            id.writeToParcel(dest, flags)
        }
        // Image writes itself; the reader rebuilds it with the Image creator that
        // parcelableCreator looks up.
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        dest.writeString(name)
        dest.writeStringList(promoContentType)
        dest.writeString(startDate)
        dest.writeString(subContent)
        dest.writeString(userRankIds)
    }

    class Creator : Parcelable.Creator<PromotionCover> {
        override fun createFromParcel(src: Parcel): PromotionCover {
            // Arguments are read by position and must match the write order. For example, reading
            // hotLabel's flag before endDate would shift every later value.
            return PromotionCover(
                src.readString(),
                if (src.readInt() == 0) {
                    null
                } else {
                    Num.CREATOR.createFromParcel(src)
                },
                src.readString(),
                src.createStringArrayList(),
                if (src.readInt() == 0) {
                    null
                } else {
                    Num.CREATOR.createFromParcel(src)
                },
                if (src.readInt() == 0) {
                    null
                } else {
                    Num.CREATOR.createFromParcel(src)
                },
                if (src.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<Image>().createFromParcel(src)
                },
                src.readString(),
                src.createStringArrayList(),
                src.readString(),
                src.readString(),
                src.readString()
            )
        }

        override fun newArray(size: Int): Array<PromotionCover?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionCover> = PromotionCover.Creator()
    }
}
