/*
 * Turns comment status strings into a fixed set of states and carries those states across Parcels
 * by their enum name. getCommentStatus checks for a "block" prefix first, then for an exact
 * lowercase match, and returns UNKNOWN for null or any unmatched text. The SerializedName values
 * let Gson read the same lowercase strings straight into these constants.
 */
package landaZo.core.domain.appenum

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Defines the different states of a comment.
 */
enum class CommentStatus : Parcelable {
    @SerializedName("blocked")
    BLOCKED,

    @SerializedName("pending")
    PENDING,

    @SerializedName("require_approval")
    REQUIRE_APPROVAL,

    @SerializedName("reject")
    REJECT,

    @SerializedName("deleted")
    DELETED,

    @SerializedName("processing")
    PROCESSING,

    @SerializedName("unknown")
    UNKNOWN;

    override fun describeContents() = 0

    /**
     * Only the constant name is written, and createFromParcel reads it back with valueOf, so a
     * parcel must be read by code with the same constant names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<CommentStatus> {
        /**
         * The !! throws if the parcel holds a null string, and valueOf throws
         * IllegalArgumentException for a name that matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) =
            CommentStatus.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<CommentStatus?>(size)
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentStatus> = Creator()

        /**
         * This function Provides the needed [CommentStatus] per each given status value
         * @param status the status value of the comment
         * @returns the appropriate [CommentStatus]
         */
        fun getCommentStatus(status: String?): CommentStatus {
            // The prefix check runs before the exact match, so any value that starts with "block",
            // such as "blocker", returns BLOCKED.
            if (status?.startsWith("block") == true)
                return BLOCKED

            // A null status skips the when and falls to the elvis, giving UNKNOWN. Matching is
            // case-sensitive, so "Pending" also gives UNKNOWN.
            return status?.let { statusStr ->
                when (statusStr) {
                    "blocked" -> BLOCKED
                    "pending" -> PENDING
                    "require_approval" -> REQUIRE_APPROVAL
                    "reject" -> REJECT
                    "deleted" -> DELETED
                    "processing" -> PROCESSING
                    else -> UNKNOWN
                }

            } ?: UNKNOWN
        }
    }
}
