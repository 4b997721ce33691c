/*
 * Writes flag and then value; writeIntWithFlag only forwards to write.
 */
package unnamed

import android.os.Parcel

/**
 * Writes a present nullable Int: the presence flag, then the value.
 */
object NullableParcelWriter {
    fun write(parcel: Parcel, flag: Int, value: Int?) {
        parcel.writeInt(flag)
        // value must be non-null: the !! throws after the flag has already been written.
        parcel.writeInt(value!!)
    }

    fun writeIntWithFlag(parcel: Parcel, flag: Int, value: Int?) = write(parcel, flag, value)
}
