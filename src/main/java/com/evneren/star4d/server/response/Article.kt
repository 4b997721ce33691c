/*
 * Holds one article as parsed from JSON by Gson, using the SerializedName keys, and passes it
 * between Android components as a Parcelable. The parcel carries no field names, so writeToParcel
 * and the private Parcel constructor must handle the same fields in the same order. CREATOR is how
 * Android rebuilds an Article from a parcel.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Article(
    @SerializedName("author")
    val author: String?,
    @SerializedName("banner")
    val banner: Banner?,
    @SerializedName("category")
    val category: ArrayList<Category?>?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("id")
    val id: Num?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("content")
    val content: String?,
) : Parcelable {
    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings need no presence flag, because Parcel.writeString records null itself and
        // readString returns it.
        dest.writeString(this.author)
        val banner = this.banner
        if (banner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            banner.writeToParcel(dest, flags)
        }
        val category = this.category
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A list is written as its flag, then its size, then each element's own flag and
            // fields. For example, [c, null] writes 1, 2, 1, c's fields, 0. An empty list writes
            // 1, 0 and reads back as an empty list, not null.
            dest.writeInt(category.size)
            for (item in category) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(this.createdAt)
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            id.writeToParcel(dest, flags)
        }
        dest.writeString(this.title)
        dest.writeString(this.url)
        dest.writeString(this.description)
        dest.writeString(this.content)
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; one mismatch shifts every
     * later read onto the wrong bytes.
     */
    private constructor(parcel: Parcel) : this(
        author = parcel.readString(),
        banner = if (parcel.readInt() == 0) null else parcelableCreator<Banner>().createFromParcel(parcel),
        category = if (parcel.readInt() == 0) {
            null
        } else {
            // Reads as many flag-and-element pairs as the written size says.
            val size = parcel.readInt()
            val list = ArrayList<Category?>(size)
            var i = 0
            while (i != size) {
                list.add(if (parcel.readInt() == 0) null else parcelableCreator<Category>().createFromParcel(parcel))
                i++
            }
            list
        },
        createdAt = parcel.readString(),
        id = if (parcel.readInt() != 0) Num.CREATOR.createFromParcel(parcel) else null,
        title = parcel.readString(),
        url = parcel.readString(),
        description = parcel.readString(),
        content = parcel.readString(),
    )

    companion object {
        // @JvmField exposes CREATOR as a static Java field, which is where Android looks for a
        // Parcelable's creator.
        @JvmField
        val CREATOR = object : Parcelable.Creator<Article> {
            override fun createFromParcel(parcel: Parcel): Article {
                return Article(parcel)
            }

            override fun newArray(size: Int): Array<Article?> {
                return arrayOfNulls(size)
            }
        }
    }
}
