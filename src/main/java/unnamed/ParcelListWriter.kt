/*
 * Starts writing a present list to a Parcel; the reader expects the flag, then the size, then
 * exactly that many elements.
 */
package unnamed

import android.os.Parcel

object ParcelListWriter {
    /**
     * Writes the presence flag and the size of a present list and returns its iterator, so the
     * caller writes the elements after them.
     */
    fun writeListHeader(parcel: Parcel, flag: Int, list: List<*>): Iterator<*> {
        parcel.writeInt(flag)
        parcel.writeInt(list.size)
        return list.iterator()
    }
}
