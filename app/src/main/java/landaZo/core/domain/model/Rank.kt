/*
 * Parcels a comment's votes as three ints in the constructor's order: the reader's own vote, the
 * downs, then the ups.
 */
package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A comment's votes: the current user's own vote and the up and down counts (RankRemote's fields).
 */
data class Rank(var rankedByCurrentUser: Int, var ranksDown: Int, var ranksUp: Int) : Parcelable {
    /**
     * Compares all three fields through data class equality; a null other gives false.
     */
    fun equalsContent(other: Rank?): Boolean = this == other

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(rankedByCurrentUser)
        out.writeInt(ranksDown)
        out.writeInt(ranksUp)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Rank> {
            // Kotlin evaluates the arguments left to right, so the three reads line up with the
            // write order.
            override fun createFromParcel(parcel: Parcel) = Rank(parcel.readInt(), parcel.readInt(), parcel.readInt())
            override fun newArray(size: Int): Array<Rank?> = arrayOfNulls(size)
        }
    }
}
