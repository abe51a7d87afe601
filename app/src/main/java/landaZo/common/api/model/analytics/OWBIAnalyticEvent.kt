/*
 * Defines the closed set of analytics events the code can report, with one subtype per user action
 * or screen state. Events that carry no context are data objects, so each one is a single shared
 * instance whose toString is its own name. Events that need context are data classes holding a
 * nullable comment id, a sort option or a source string. Because the hierarchy is sealed, a when
 * over it can be checked for exhaustiveness, so adding a subtype forces each such exhaustive when
 * to handle it.
 */
package landaZo.common.api.model.analytics

import unnamed.LandaZoSortOption as OWSortOption

/**
 * Being sealed and internal, it can be subclassed only within this package and module and used
 * only inside this module.
 */
internal sealed class OWBIAnalyticEvent {

    internal data object PreConversationViewed : OWBIAnalyticEvent()

    internal data object PreConversationLoaded : OWBIAnalyticEvent()

    internal data object FullConversationViewed : OWBIAnalyticEvent()

    internal data object FullConversationLoaded : OWBIAnalyticEvent()

    internal data object NotificationViewed : OWBIAnalyticEvent()

    internal data object ErrorTry : OWBIAnalyticEvent()

    /**
     * The id is nullable, so the event can be built even without a comment id; as a data class,
     * two instances with equal ids compare equal.
     */
    internal data class CommentViewed(val commentId: String?) : OWBIAnalyticEvent()

    internal data object CommunityGuidelinesLinkClicked : OWBIAnalyticEvent()

    internal data class EditCommentClicked(val commentId: String?) : OWBIAnalyticEvent()

    internal data object NotificationItemClicked : OWBIAnalyticEvent()

    internal data object LoginPromptClicked : OWBIAnalyticEvent()

    internal data object NotificationFeedClosed : OWBIAnalyticEvent()

    internal data object NotificationBellClicked : OWBIAnalyticEvent()

    internal data object UserProfileClicked : OWBIAnalyticEvent()

    internal data object SignUpToPostClicked : OWBIAnalyticEvent()

    internal data object SuperReportMessageSubmitSuccess : OWBIAnalyticEvent()

    internal data object ReportMessageSubmitSuccess : OWBIAnalyticEvent()

    internal data object ShowMoreComments : OWBIAnalyticEvent()

    internal data object LoadMoreComments : OWBIAnalyticEvent()

    internal data object PostCommentClicked : OWBIAnalyticEvent()

    internal data object CreateCommentCTAClicked : OWBIAnalyticEvent()

    internal data object CommentCreationClosePage : OWBIAnalyticEvent()

    internal data object CommentCreationLeavePage : OWBIAnalyticEvent()

    internal data object CommentCreationContinueWriting : OWBIAnalyticEvent()

    /**
     * The id is that of the comment being replied to, not of the new reply.
     */
    internal data class ReplyClicked(val replyToCommentId: String?) : OWBIAnalyticEvent()

    internal data class PostReplyClicked(val replyToCommentId: String?) : OWBIAnalyticEvent()

    internal data class CommentMenuClicked(val commentId: String?) : OWBIAnalyticEvent()

    internal data class CommentMenuClosed(val commentId: String?) : OWBIAnalyticEvent()

    internal data class CommentMenuEditClicked(val commentId: String?) : OWBIAnalyticEvent()

    internal data class CommentMenuDeleteClicked(val commentId: String?) : OWBIAnalyticEvent()

    internal data class CommentMenuConfirmDeleteClicked(val commentId: String?) : OWBIAnalyticEvent()

    internal data class CommentMenuMuteClicked(val commentId: String?) : OWBIAnalyticEvent()

    internal data class CommentMenuReportClicked(val commentId: String?) : OWBIAnalyticEvent()

    /**
     * OWSortOption is the import alias for LandaZoSortOption; the value is the sort in effect when
     * the control was clicked.
     */
    internal data class SortByClicked(val currentSort: OWSortOption?) : OWBIAnalyticEvent()

    /**
     * Records the before and after sort together in one event; either side may be null.
     */
    internal data class SortByChanged(
        val previousSort: OWSortOption?,
        val selectedSort: OWSortOption?,
    ) : OWBIAnalyticEvent()

    internal data class CommentReadMoreClicked(val commentId: String?) : OWBIAnalyticEvent()

    internal data class CommentShareClicked(val commentId: String?) : OWBIAnalyticEvent()

    internal data class CommentRankUpButtonClicked(val commentId: String?) : OWBIAnalyticEvent()

    internal data class CommentRankUpUndoButtonClicked(val commentId: String?) : OWBIAnalyticEvent()

    internal data class CommentRankDownButtonClicked(val commentId: String?) : OWBIAnalyticEvent()

    internal data class CommentRankDownUndoButtonClicked(val commentId: String?) : OWBIAnalyticEvent()

    internal data class LoadMoreRepliesClicked(val commentId: String?) : OWBIAnalyticEvent()

    internal data class HideMoreRepliesClicked(val commentId: String?) : OWBIAnalyticEvent()

    /**
     * Carries the same kind of value as SortByClicked, the sort current at that moment.
     */
    internal data class SortByClosed(val currentSort: OWSortOption?) : OWBIAnalyticEvent()

    /**
     * These four camera objects take no payload; only the subtype tells which camera action
     * happened.
     */
    internal data object CameraIconClickedOpen : OWBIAnalyticEvent()

    internal data object CameraIconClickedTakePhoto : OWBIAnalyticEvent()

    internal data object CameraIconClickedChooseFromGallery : OWBIAnalyticEvent()

    internal data object CameraIconClickedClose : OWBIAnalyticEvent()

    /**
     * Unlike the comment events, this carries a free-form source string, which is not constrained
     * here.
     */
    internal data class MyProfileClicked(val source: String?) : OWBIAnalyticEvent()

}
