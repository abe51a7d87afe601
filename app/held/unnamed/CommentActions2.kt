/*
 * Contract for a comment screen's state: it has separate streams for loading, errors, replies,
 * votes, sorting, flow and paged replies, plus an expansion flag. Reply and vote actions are bound
 * to a lifecycle owner, and onCommentUpdated accepts a changed comment.
 */
package unnamed

import landaZo.core.domain.model.Comment

interface CommentActions2 : CommentsSettingsProvider {
    val loadState: BookmarkFlowProvider2<CommentActionData2?>
    val errorState: Flow<ContentError?>
    val replyState: BookmarkFlowProvider2<CommentActionData2?>
    val voteState: BookmarkFlowProvider2<CommentActionData2?>
    val sortState: CommentStateFlowProvider<CommentActionData2?>
    val flowState: CommentStateFlowProvider<CommentActionData2?>
    val repliesState: Flow<PagingData<Comment>>
    val isExpanded: Boolean?
    val commentState: BooleanVectorConverter
    val userState: ReadOnlyFlow

    fun bindReplyAction(lifecycleOwner: LifecycleOwner, data: RecordAndOperations)
    fun bindVoteAction(lifecycleOwner: LifecycleOwner, data: VoteOperations)
    fun onCommentUpdated(comment: Comment)
}
