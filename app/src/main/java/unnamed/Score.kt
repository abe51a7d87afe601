/*
 * Parcelable pair of team scores that writes and reads its two ints in a fixed order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class Score(val teamA: Int, val teamB: Int) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Score> = object : Parcelable.Creator<Score> {
            override fun createFromParcel(parcel: Parcel): Score {
                // Reads teamA then teamB, mirroring writeToParcel; changing either order would
                // swap the scores.
                return Score(
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(i: Int): Array<Score?> {
                return arrayOfNulls(i)
            }
        }
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(this.teamA)
        parcel.writeInt(this.teamB)
    }
}
