/*
 * Gson fills this from the gateway's profile JSON by the @SerializedName keys: the nested base
 * object gives the reader's identity and counts, and the summary object gives the comment and like
 * totals.
 */
package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName

/** The gateway's profile of a reader: its base data and the summary of its activity. */
internal data class ProfileRemote(
    @SerializedName("base") val base: Base,
    @SerializedName("summary") val summary: Summary,
) {
    /**
     * The base object; its JSON key online lands in isOnline, not in a field of the same name.
     */
    data class Base(
        @SerializedName("display_name") val displayName: String,
        @SerializedName("image_id") val imageId: String,
        @SerializedName("score") val score: Int,
        @SerializedName("followed") val followed: Int,
        @SerializedName("registered") val registered: Boolean,
        @SerializedName("private_profile") val privateProfile: Boolean,
        @SerializedName("online") val isOnline: Boolean,
    )

    data class Summary(
        @SerializedName("total_comments") val totalComments: Int,
        @SerializedName("total_likes_received") val totalLikesReceived: Int,
    )
}
