/*
 * Makes the shared configuration Parcelable by writing every field in declaration order and
 * reading the fields back in that same order in the private constructor. Booleans are stored as
 * 0/1 ints and enums as their constant names. Each nullable field is preceded by a presence flag,
 * and the label map is written as a count followed by key/value pairs, so any change to
 * writeToParcel must be mirrored in the constructor.
 */
package landaZo.core.domain.model.config

import android.os.Parcel
import android.os.Parcelable

import landaZo.core.domain.model.CommentLabelsConfig

data class SharedConfig(
    val commentLabelsEnabled: Boolean,
    val commentLabelsConfig: Map<String, CommentLabelsConfig>,
    val voteType: VoteType = VoteType.LIKE,
    val usePublisherUserProfile: Boolean,
    val reportReasonsOptions: ReportReasonsOptions?,
    val reportReasonsMinimumAdditionalTextLength: Int,
    val votesPosition: VotesPosition?
) : Parcelable {

    /**
     * The reads must match writeToParcel step for step. For example, a null votesPosition writes
     * only 0, so the last readInt returns 0 and no string is read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        mutableMapOf<String, CommentLabelsConfig>().apply {
            repeat(parcel.readInt()) {
                put(parcel.readString()!!, CommentLabelsConfig.CREATOR.createFromParcel(parcel))
            }
        },
        VoteType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ReportReasonsOptions.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else VotesPosition.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (commentLabelsEnabled) 1 else 0)
        parcel.writeInt(commentLabelsConfig.size)
        for ((key, value) in commentLabelsConfig) {
            parcel.writeString(key)
            value.writeToParcel(parcel, flags)
        }
        parcel.writeString(voteType.name)
        parcel.writeInt(if (usePublisherUserProfile) 1 else 0)

        // A flag of 1 tells the reader that the nested options follow. A flag of 0 means nothing
        // more is written for this field.
        if (reportReasonsOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reportReasonsOptions.writeToParcel(parcel, flags)
        }

        parcel.writeInt(reportReasonsMinimumAdditionalTextLength)

        if (votesPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(votesPosition.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SharedConfig> {
        override fun createFromParcel(parcel: Parcel): SharedConfig {
            return SharedConfig(parcel)
        }

        override fun newArray(size: Int): Array<SharedConfig?> {
            return arrayOfNulls(size)
        }
    }

}
