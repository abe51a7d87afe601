/*
 * Decodes a Base64 string into a Parcel that is read from its start. Each text-unit read consumes
 * one tag byte and, for a known tag, one float.
 */
package unnamed

import android.os.Parcel
import android.util.Base64

class ParcelReader(s: String) {

    val parcel: Parcel
    init {
        parcel = Parcel.obtain()
        val bs = Base64.decode(s, 0)
        parcel.unmarshall(bs, 0, bs.size)
        // unmarshall leaves the position at the end of the data, so reads must rewind to 0.
        parcel.setDataPosition(0)
    }

    fun readTextUnit(): Long {
        val parcel = this.parcel
        // a type tag byte precedes the float value
        val type = when (parcel.readByte().toInt()) {
            // Tag 1 maps to 1 shl 32 and tag 2 to 2 shl 32. Any other tag maps to 0, which returns
            // UNSPECIFIED without reading a float.
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
        if (UnitType.equalsValue(type, 0L)) {
            return TextUnit.UNSPECIFIED
        }
        return TextUnitUtils.pack(type, parcel.readFloat())
    }

}
