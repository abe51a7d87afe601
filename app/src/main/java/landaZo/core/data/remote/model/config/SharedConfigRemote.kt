package landaZo.core.data.remote.model.config

import landaZo.core.data.remote.model.CommentLabelsConfigRemote
import landaZo.core.domain.model.config.VoteType
import landaZo.core.domain.model.config.VotesPosition

import com.google.gson.annotations.SerializedName

/**
 * Report reasons options may be absent (null). Minimum additional text length, vote type and votes
 * position declare fallbacks of 10, LIKE and DEFAULT.
 */
data class SharedConfigRemote(
    @SerializedName("comment_labels")
    val commentLabelsConfig: Map<String,CommentLabelsConfigRemote>,
    @SerializedName("enable_comment_labels")
    val commentLabelsEnabled: Boolean,
    @SerializedName("report_reasons_minimum_additional_text_length")
    val reportReasonsMinimumAdditionalTextLength: Int = 10,
    @SerializedName("report_reasons_options")
    val reportReasonsOptions: ReportReasonsOptionsRemote?,
    @SerializedName("use_custom_user_profile")
    val usePublisherUserProfile: Boolean,
    @SerializedName("votes_type")
    val voteType: VoteType = VoteType.LIKE,
    @SerializedName("votes_position")
    val votesPosition: VotesPosition = VotesPosition.DEFAULT,
)
