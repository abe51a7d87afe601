/*
 * Carries a match's six optional Score values across Android Parcels. writeToParcel goes through
 * the fields in declaration order. For each field it writes a 0 flag when the value is null, or a
 * 1 flag followed by the Score's own parcel data. MatchScoreCreator reads the flags back in the
 * same order through Score.CREATOR. CREATOR publishes the creator under the name the Parcelable
 * framework expects.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class MatchScore(
    val total: Score? = null,
    val halfTime: Score? = null,
    val fullTime: Score? = null,
    val extraTime: Score? = null,
    val penalties: Score? = null,
    val aggregate: Score? = null
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor or other special content.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the argument order in createFromParcel; otherwise values land in
     * the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            total.writeToParcel(parcel, flags)
        }

        if (halfTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            halfTime.writeToParcel(parcel, flags)
        }

        if (fullTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fullTime.writeToParcel(parcel, flags)
        }

        if (extraTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraTime.writeToParcel(parcel, flags)
        }

        if (penalties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            penalties.writeToParcel(parcel, flags)
        }

        if (aggregate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            aggregate.writeToParcel(parcel, flags)
        }
    }

    class MatchScoreCreator : Parcelable.Creator<MatchScore> {
        override fun createFromParcel(parcel: Parcel): MatchScore {
            // Arguments evaluate left to right, so each flag is followed immediately by its Score;
            // a score with only fullTime set reads 0, 0, 1, Score data, 0, 0, 0.
            return MatchScore(
                if (parcel.readInt() == 0) null else Score.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Score.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Score.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Score.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Score.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Score.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Entries start as null, as the Parcelable.Creator contract allows for newArray.
         */
        override fun newArray(size: Int): Array<MatchScore?> {
            return arrayOfNulls(size);
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchScore> = MatchScoreCreator()
    }
}
