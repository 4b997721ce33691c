/*
 * Converts a blog response of article and category lists to and from an Android Parcel, in a fixed
 * order: articles first, then categories. writeToParcel marks each list and each element as null
 * or present with an int. createFromParcel, in the nested Creator, reads those same markers back
 * in the same order. Each element writes its own fields without a class name. The reader therefore
 * builds articles through Article.CREATOR and categories through the creator that
 * parcelableCreator looks up for Category. The companion CREATOR field is what Parcel reads use to
 * find this Creator.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class AllBlogCover(
    @SerializedName("articles")
    val articles: ArrayList<Article?>?,
    @SerializedName("categories")
    val categories: ArrayList<Category?>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout per list is a presence int, then the size, then one presence int per element followed
     * by that element's fields. For example, articles [a, null] and null categories write 1, 2, 1,
     * a's fields, 0, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only a single 0, with no size.
        if (articles == null)
            dest.writeInt(0)
        else {
            // The cast and !! only reshape the non-null list so it can be iterated as typed
            // elements.
            val tmpArticles = articles as java.util.ArrayList<*>?
            dest.writeInt(1)
            dest.writeInt(tmpArticles!!.size)
            val __articlesIt: Iterator<Article?> = tmpArticles.iterator() as Iterator<Article?>
            while (__articlesIt.hasNext()) {
                val next = __articlesIt.next()
                if (next == null)
                    dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    // The element writes its fields in place. createFromParcel must read them with
                    // the matching Article creator.
                    next.writeToParcel(dest, flags)
                }
            }
        }
        // The categories section has to come after articles, because the reader consumes the two
        // sections in this order.
        if (categories == null)
            dest.writeInt(0)
        else {
            val tmpCategories = categories as java.util.ArrayList<*>?
            dest.writeInt(1)
            dest.writeInt(tmpCategories!!.size)
            val __categoriesIt: Iterator<Category?> = tmpCategories.iterator() as Iterator<Category?>
            while (__categoriesIt.hasNext()) {
                val next = __categoriesIt.next()
                if (next == null)
                    dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    next.writeToParcel(dest, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<com.evneren.star4d.server.response.AllBlogCover> {
        override fun createFromParcel(parcel: Parcel): AllBlogCover {
            val _articles: ArrayList<Article?>?
            if (parcel.readInt() == 0)
                _articles = null
            else {
                // Reads the count written by writeToParcel and uses it both as the loop bound and
                // as the initial capacity.
                val __articlesLen = parcel.readInt()
                val __articlesArrayList: java.util.ArrayList<Article?> = ArrayList<Article?>(__articlesLen)
                var __articlesDone: Int = 0
                var __articlesItem: Article?
                while (__articlesDone < __articlesLen) {
                    // A 0 marker means a null entry was written. The null is kept in its position
                    // so the list keeps its size and order.
                    if (parcel.readInt() == 0)
                        __articlesItem = null
                    else
                        __articlesItem = com.evneren.star4d.server.response.Article.CREATOR.createFromParcel(parcel)
                    __articlesArrayList.add(__articlesItem)
                    __articlesDone++
                }
                _articles = __articlesArrayList
            }
            var _categories: ArrayList<Category?>?
            if (parcel.readInt() == 0)
                _categories = null
            else {
                val __categoriesLen = parcel.readInt()
                val __categoriesArrayList: java.util.ArrayList<Category?> = ArrayList<Category?>(__categoriesLen)
                var __categoriesDone: Int = 0
                var __categoriesItem: Category?
                while (__categoriesDone < __categoriesLen) {
                    if (parcel.readInt() == 0)
                        __categoriesItem = null
                    else
                        __categoriesItem = parcelableCreator<Category>().createFromParcel(parcel)
                    __categoriesArrayList.add(__categoriesItem)
                    __categoriesDone++
                }
                _categories = __categoriesArrayList
            }
            return AllBlogCover(_articles, _categories)
        }

        /**
         * Used when an array of this type is unparceled. It returns null slots that the caller
         * fills.
         */
        override fun newArray(size: Int): Array<AllBlogCover?> {
            return arrayOfNulls<com.evneren.star4d.server.response.AllBlogCover>(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<com.evneren.star4d.server.response.AllBlogCover> = AllBlogCover.Creator()
    }
}
