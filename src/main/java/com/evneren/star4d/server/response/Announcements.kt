/*
 * Converts an announcement record to and from a Parcel, writing each field in constructor order
 * and reading it back in that same order. The id, image and timestamp go through writeParcelable,
 * which can write null and records the class name. The reader therefore resolves them with
 * Announcements' class loader. countdown is a nullable Boolean, so it uses a presence int followed
 * by a 0 or 1 value.
 */
package com.evneren.star4d.server.response

import android.os.Parcel
import android.os.Parcelable
import com.evneren.star4d.common.model.Num
import com.google.gson.annotations.SerializedName

data class Announcements(
    @SerializedName("id")
    val id: Num?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("image")
    val image: Image?,
    @SerializedName("video")
    val video: String?,
    @SerializedName("end_date")
    val end_date: String?,
    @SerializedName("countdown")
    val countdown: Boolean?,
    @SerializedName("timestamp")
    val timestamp: Num?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable accepts null and stores the runtime class, so readParcelable can rebuild
        // the right type later.
        dest.writeParcelable(this.id, flags)
        dest.writeString(this.type)
        dest.writeString(this.content)
        dest.writeParcelable(this.image, flags)
        dest.writeString(this.video)
        dest.writeString(this.end_date)
        // Three states are encoded: null writes 0; false writes 1, 0; true writes 1, 1.
        if (this.countdown == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (this.countdown) 1 else 0)
        }
        dest.writeParcelable(this.timestamp, flags)
    }

    class Creator : Parcelable.Creator<com.evneren.star4d.server.response.Announcements> {
        override fun createFromParcel(parcel: Parcel): Announcements {
            // The class loader is needed to resolve the class names that writeParcelable stored
            // for the id, image and timestamp.
            val _id = parcel.readParcelable<Num>(Announcements::class.java.getClassLoader())
            val _type = parcel.readString()
            val _content = parcel.readString()
            val _image = parcel.readParcelable<Image>(Announcements::class.java.getClassLoader())
            val _video = parcel.readString()
            val _end_date = parcel.readString()
            var _countdown: Boolean? = null
            // If the first int is non-zero, a second int carries the value; otherwise _countdown
            // stays null.
            if (parcel.readInt() != 0)
                _countdown = parcel.readInt() != 0
            val _timestamp = parcel.readParcelable<Num>(Announcements::class.java.getClassLoader())
            // Arguments are positional, so their order must match the constructor and the write
            // order above.
            return Announcements(
                _id,
                _type,
                _content,
                _image,
                _video,
                _end_date,
                _countdown,
                _timestamp
            )
        }

        override fun newArray(size: Int): Array<Announcements?> {
            return arrayOfNulls<com.evneren.star4d.server.response.Announcements>(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<com.evneren.star4d.server.response.Announcements> = Announcements.Creator()
    }
}
