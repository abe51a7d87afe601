package landaZo.core.data.remote.model

import com.google.gson.annotations.SerializedName as JsonName

/** The gateway's profile of a reader: its base data and the summary of its activity. */
internal data class ProfileRemote(
    @JsonName("base") val base: Base,
    @JsonName("summary") val summary: Summary,
) {
    data class Base(
        @JsonName("display_name") val displayName: String,
        @JsonName("image_id") val imageId: String,
        @JsonName("score") val score: Int,
        @JsonName("followed") val followed: Int,
        @JsonName("registered") val registered: Boolean,
        @JsonName("private_profile") val privateProfile: Boolean,
        @JsonName("online") val isOnline: Boolean,
    )

    data class Summary(
        @JsonName("total_comments") val totalComments: Int,
        @JsonName("total_likes_received") val totalLikesReceived: Int,
    )
}
