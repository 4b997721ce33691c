/*
 * Writes the parcel form of a present nullable Boolean as two ints; the reader must take them back
 * in the same order.
 */
package unnamed

import android.os.Parcel

object ParcelBooleanWriter {
    /**
     * Writes a present nullable Boolean: the presence flag, then 1 for true or 0 for false.
     */
    fun write(parcel: Parcel, flag: Int, value: Boolean) {
        parcel.writeInt(flag)
        parcel.writeInt(if (value) 1 else 0)
    }

    fun noSuchElement(): Nothing = throw NoSuchElementException()
}
